/*
 * Replaces the hint view's text with the final spanned text when run.
 */
package unnamed;

import android.text.Spanned;
import android.widget.TextView;

/**
 * Runs when the streak message's hint has faded in (kind 3): the message takes the place of its
 * see-through hint.
 */
public final class HintAnimationEnd implements Runnable {
    public final GameFragment36 fragment;
    public final TextView hintView;
    public final Spanned text;
    public final byte kind;

    public HintAnimationEnd(GameFragment36 fragment, TextView hintView, Spanned text, byte kind) {
        this.fragment = fragment;
        this.hintView = hintView;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The run may come after the fragment has been detached; in that case the view is left
        // untouched.
        if (fragment.isAdded()) {
            hintView.setText(text);
        }
    }
}
