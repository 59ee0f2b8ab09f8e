/*
 * A Callable that tells the listener the confirmation is positive and returns TRUE, which a
 * running Job stores as its result.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * The work of a OneShotReceiver's job: the broadcast came, so the listener is told yes.
 */
public final class JobCallback implements Callable {
    public final Job job;
    public final InfoClickListener listener;

    public JobCallback(Job job, InfoClickListener listener) {
        this.job = job;
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.onConfirmed(true);
        return Boolean.TRUE;
    }
}
