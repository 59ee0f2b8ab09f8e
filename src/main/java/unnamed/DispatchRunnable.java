/*
 * Wraps a RunnableTarget so it can be posted as a Runnable: run calls the target's execute once,
 * and both switch branches do exactly that whatever the mode value.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final byte mode;
    public final RunnableTarget target;

    public DispatchRunnable(RunnableTarget target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                this.target.execute();
                break;
            default:
                this.target.execute();
                break;
        }
    }
}
