/*
 * Forwards apply to the inherited animateText, passing its kind straight on to TextAnimator.
 */
package unnamed;

import android.widget.TextView;

/**
 * TextAnimator under the name the panel's hint animation uses: apply types the text in.
 */
public class HintSetter extends TextAnimator {
    public HintSetter(byte kind) {
        super(kind);
    }

    public void apply(TextView view, String text) {
        animateText(view, text);
    }
}
