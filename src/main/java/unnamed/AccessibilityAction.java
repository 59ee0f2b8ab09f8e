/*
 * A single-method interface, so a lambda can supply it; return true only when the view acted.
 */
package unnamed;

import android.view.View;

/**
 * An accessibility action on a view (a swipe-to-dismiss done by a screen reader, a page back);
 * true when it was taken.
 */
public interface AccessibilityAction {
    boolean performAction(View view);
}
