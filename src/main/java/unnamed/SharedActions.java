/*
 * Clears a text view's hint and then sets its text, for both plain strings and spanned text, with
 * an optional line count for the custom view.
 */
package unnamed;

import android.text.Spanned;
import android.widget.TextView;

import com.norvotix.widgets.textview.TextViewCustom;

/**
 * Shared small actions, by kind. Kind 5 sets the text of a title that faded in with its text as
 * an invisible hint (the onboarding steps' titles): the text takes the place of the hint.
 */
public final class SharedActions {
    public final byte kind;

    public SharedActions(byte kind) {
        this.kind = kind;
    }

    public void setSpannedText(TextView textView, Spanned text) {
        if (textView == null) {
            return;
        }
        // Clearing the hint first means that an empty text won't show the old hint in its place.
        textView.setHint("");
        textView.setText(text);
    }

    public void setTextFromString(TextView textView, String text) {
        // A null view is ignored here, as in setSpannedText.
        if (textView == null) {
            return;
        }
        textView.setHint("");
        textView.setText(text);
    }

    /**
     * As setSpannedText; lines other than 0 also sets the title's line count.
     */
    public void setCustomSpannedText(TextViewCustom textView, Spanned text, int lines) {
        if (textView == null) {
            return;
        }
        // Zero or a negative number leaves the view's line count as it was.
        if (lines > 0) {
            textView.setLines(lines);
        }
        // Delegates so that the custom view's hint is cleared in the same way.
        setSpannedText(textView, text);
    }
}
