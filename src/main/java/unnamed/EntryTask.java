/*
 * Runs the entry's onLoaded callback if one is set, and skips a null callback. Every kind takes
 * this path.
 */
package unnamed;

/**
 * Works on a container entry. Kind 0: the entry's listener is told that its container loaded.
 */
public final class EntryTask implements Runnable {
    public final ContainerEntry entry;
    public final byte kind;

    public EntryTask(ContainerEntry entry, byte kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
            default:
                if (entry.onLoaded != null) {
                    entry.onLoaded.run();
                }
                break;
        }
    }
}
