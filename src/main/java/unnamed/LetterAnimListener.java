/*
 * An animation listener that, when an animation ends, gives a key view the drawable resource it
 * was built with as its background, resolved through the fragment's context. Start and repeat
 * events do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Animation;

import com.norvotix.widgets.textview.TextViewCustom;

/**
 * Kind 1: when a challenge key's pulse ends, the key keeps the plain background of its new state
 * in place of the fading one.
 */
public final class LetterAnimListener implements Animation.AnimationListener {
    public final ChallengeGameFragment fragment;
    public final TextViewCustom key;
    public final int drawable;
    public final byte kind;

    public LetterAnimListener(ChallengeGameFragment fragment, TextViewCustom key, int drawable, byte kind) {
        this.fragment = fragment;
        this.key = key;
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Kind 1 falls through into the default branch, so every kind takes the same path and kind
        // does not change the outcome.
        switch (kind) {
            case 1:
            default: {
                // A fragment that is no longer attached yields a null context, and the key is then
                // left as it is.
                Context context = fragment.getContext();
                if (context != null) {
                    key.setBackground(context.getDrawable(drawable));
                }
                break;
            }
        }
    }
}
