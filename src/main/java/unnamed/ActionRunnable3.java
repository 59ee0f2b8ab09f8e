/*
 * Runnable that forwards to the lifecycle callbacks of the holder's secondary object: onStart when
 * kind is 0, onStop otherwise.
 */
package unnamed;

public final class ActionRunnable3 implements Runnable {
    public final byte kind;
    public final TaggedHolder owner;

    public ActionRunnable3(TaggedHolder taggedHolder, byte kind) {
        this.kind = kind;
        this.owner = taggedHolder;
    }

    public final void run() {
        byte action = kind;
        TaggedHolder holder = owner;
        // Every kind other than 0, not only 1, takes the onStop branch.
        switch (action) {
            case 0:
                ((LifecycleController) holder.secondary).callbacks.onStart();
                return;
            default:
                ((LifecycleController) holder.secondary).callbacks.onStop();
                return;
        }
    }
}
