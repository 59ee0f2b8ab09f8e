/*
 * Runnable that flips a challenge cell. It shrinks the cell vertically, swaps in the drawable
 * resource given at construction, and then grows the cell back. Every kind value takes this same
 * path.
 */
package unnamed;

import android.content.Context;

import com.norvotix.widgets.textview.TextViewCustom;

/**
 * Kind 4: a checked cell of the challenge turns over and shows the background of its state.
 */
public final class DelayedColorTask implements Runnable {
    public final ChallengeGameFragment fragment;
    public final int drawable;
    public final TextViewCustom cell;
    public final byte kind;

    public DelayedColorTask(ChallengeGameFragment fragment, int drawable, TextViewCustom cell, byte kind) {
        this.fragment = fragment;
        this.drawable = drawable;
        this.cell = cell;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
            default: {
                // The cell folds to a line in 150 ms, takes its new background and unfolds.
                cell.animate().scaleY(0f).setDuration(150L).withEndAction(() -> {
                    Context context = fragment.getContext();
                    // The fragment may lose its context during the 150 ms fold. In that case the
                    // background stays unchanged, but the cell still unfolds, so it does not stay
                    // flat.
                    if (context != null) {
                        cell.setBackground(context.getDrawable(drawable));
                    }
                    cell.animate().scaleY(1f).setDuration(150L).start();
                }).start();
                break;
            }
        }
    }
}
