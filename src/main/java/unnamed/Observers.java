/*
 * Posts a callback to a fragment's view. Every method other than register only calls register, so
 * they all behave the same.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Runs a screen's tasks at the point of its life they wait for.
 */
public final class Observers {
    /**
     * Runs callback once the fragment's view has been laid out; a fragment without a view runs
     * nothing.
     */
    public static void register(Fragment fragment, Runnable callback) {
        // Without a view, before onCreateView or after the view is destroyed, the callback is
        // dropped and never retried.
        View view = fragment.getView();
        if (view != null) {
            // View.post queues the callback for the main thread, so it runs later and never inside
            // this call.
            view.post(callback);
        }
    }

    /**
     * The same as register, under the names the game screens call it by.
     */
    public static void runOnView(Fragment fragment, Runnable callback) {
        register(fragment, callback);
    }

    public static void runWhenVisible(Fragment fragment, Runnable callback) {
        register(fragment, callback);
    }

    public static void post(Fragment fragment, Runnable callback) {
        register(fragment, callback);
    }

    public static void observe(Fragment fragment, Runnable callback) {
        register(fragment, callback);
    }

    public static void runWhenReady(Fragment fragment, Runnable callback) {
        register(fragment, callback);
    }

    public static void subscribe(Fragment fragment, Runnable callback) {
        register(fragment, callback);
    }
}
