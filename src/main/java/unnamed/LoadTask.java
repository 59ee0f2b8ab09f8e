/*
 * run sets status to 2, calls the loader's work, and posts the result to the main thread wrapped
 * in a TaskRunner of kind 10.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One background load of an AsyncLoader; status 3 once its result was handed over.
 */
public class LoadTask implements Runnable {
    public final AsyncLoader loader;
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public volatile int status = 1;

    public LoadTask(AsyncLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        status = 2;
        Object value;
        try {
            value = loader.work.call();
        } catch (Exception e) {
            // A failing load is delivered as null, the same as a load that returns null.
            value = null;
        }
        new Handler(Looper.getMainLooper()).post(new TaskRunner(value, this, (byte) 10));
    }
}
