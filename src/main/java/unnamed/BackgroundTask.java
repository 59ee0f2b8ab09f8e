/*
 * A Runnable whose every kind, 4 or any other, calls runTask on the target, which therefore must
 * be a TaskScreen; the work runs on whichever thread calls run.
 */
package unnamed;

/**
 * Kind 4: runs a screen's work on the thread it is started on.
 */
public final class BackgroundTask implements Runnable {
    public final Object target;
    public final byte kind;

    public BackgroundTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
            default:
                ((TaskScreen) target).runTask();
                break;
        }
    }
}
