/*
 * Holds a background Future and the result taken from it; load reads the future only once it is
 * done, so get returns without blocking.
 */
package unnamed;

import java.util.concurrent.Future;

/**
 * A screen that loads in the background (future) and takes the result when it is there.
 */
public class Loader extends BaseFragment {
    public Future future;
    public Result2 result;

    public void process(Result2 result) {
        this.result = result;
    }

    /**
     * Takes the result once the background load has finished.
     */
    public void load() {
        if (future != null && future.isDone()) {
            try {
                Result2 loaded = (Result2) future.get();
                // A null result, or a failed or interrupted get, leaves the earlier result in
                // place.
                if (loaded != null) {
                    process(loaded);
                }
            } catch (java.util.concurrent.ExecutionException | InterruptedException ignored) {
            }
        }
    }

    /**
     * The photo taken for the screen is ready (upright and shown): the screen takes its result.
     */
    public void onPhotoPrepared() {
        load();
    }
}
