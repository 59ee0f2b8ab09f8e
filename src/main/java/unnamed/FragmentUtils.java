/*
 * Posts the action to the view's queue when the fragment has a view, and to a main-thread Handler
 * otherwise; either way it runs on the main thread after the current work.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Runs a screen's action after what runs now: on the screen's view, or on the main thread while
 * it has none.
 */
public final class FragmentUtils {
    public static void post(Fragment fragment, Runnable action) {
        View view = fragment.getView();
        if (view != null) {
            view.post(action);
        } else {
            // Creates a new Handler on every call; it targets the main looper even when called
            // from another thread.
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
