/*
 * Starts a dedicated HandlerThread in initialize and runs posted work on its looper, so initialize
 * must run before post or any worker-thread check.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The measurement runtime's worker: its own thread, on which the components' work runs.
 */
public class WorkerScheduler extends RuntimeComponent {
    public HandlerThread thread;
    public Handler handler;

    public WorkerScheduler(Object runtime) {
        super(runtime);
    }

    @Override
    public void initialize() {
        super.initialize();
        thread = new HandlerThread("Measurement Worker");
        thread.start();
        // The handler is bound to the new thread's looper, so posted tasks run there one after
        // another in order.
        handler = new Handler(thread.getLooper());
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public boolean isWorkerThread() {
        // Returns false before initialize, since handler is still null then.
        return handler != null && Looper.myLooper() == handler.getLooper();
    }

    public void checkOnWorkerThread() {
        // Any other thread makes the call fail at once instead of touching worker state.
        if (!isWorkerThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
