/*
 * Holds an onboarding step's progress text and checks whether a string fits on one line of a
 * TextView's inner width.
 */
package unnamed;

import android.widget.TextView;

/**
 * An onboarding step that tells the user's progress (ActionRunnable4 kind 10).
 */
public class ProgressScreen extends BaseFragment3 {
    public TextView progressText;

    /**
     * Whether text fits on one line of the view's width (without its padding).
     */
    public static boolean fitsOnOneLine(TextView view, String text) {
        // The width excludes padding. For example, 300 wide with 16 on each side leaves 268.
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        // A view not laid out yet has width 0 or less, so the check is false.
        return width > 0 && view.getPaint().measureText(text) <= width;
    }
}
