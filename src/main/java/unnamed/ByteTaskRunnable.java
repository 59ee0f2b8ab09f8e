/*
 * Runs one of two callbacks on a TaskTarget, chosen by a byte fixed at construction.
 */
package unnamed;

public final class ByteTaskRunnable implements ByteTask {
    public final byte mode;
    public final TaskTarget target;

    public ByteTaskRunnable(TaskTarget target, byte type) {
        this.mode = type;
        this.target = target;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        TaskTarget target = this.target;
        // Only mode 0 reports an error; every other value, including negatives, counts as
        // completion.
        switch (mode) {
            case 0:
                target.onError();
                return;
            default:
                target.onComplete();
                return;
        }
    }
}
