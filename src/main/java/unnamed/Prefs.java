/*
 * Subclass of AppPrefs that adds attach, which puts a fragment over android.R.id.content of a
 * FragmentActivity.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Screen helpers under the name the words panel uses.
 */
public class Prefs extends AppPrefs {
    /**
     * Shows fragment over the activity's content, unless it is there already.
     */
    public static void attach(Activity activity, Fragment fragment) {
        // Skips non-fragment activities, finishing activities and fragments already added, since
        // adding a fragment twice throws IllegalStateException. commitAllowingStateLoss lets the
        // add go through even after the activity saved its state, at the cost of the fragment
        // being lost on restore.
        if (!(activity instanceof FragmentActivity) || fragment.isAdded() || activity.isFinishing()) {
            return;
        }
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitAllowingStateLoss();
    }
}
