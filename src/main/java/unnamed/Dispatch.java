/*
 * A static helper only: unlock asks the framework, through ViewCompat, to run a fresh insets pass
 * on the view.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Lets a view take the window insets: asks for them to be dispatched to it again.
 */
public final class Dispatch {
    private Dispatch() {
    }

    public static void unlock(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
