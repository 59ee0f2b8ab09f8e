/*
 * Callback that returns the snapshot to hand on, which may differ from the one it got.
 */
package unnamed;

import android.view.View;

/**
 * Takes the insets a view gets, and says which its children get.
 */
public interface InsetsSnapshotListener {
    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);
}
