/*
 * A TextWatcher that keeps a button's look and clickability in step with whether an input holds
 * any non-blank text. Only afterTextChanged acts; the other two callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Kind 1: the button of an input (button) is on only while something is typed: dimmed and not
 * clickable while the input is empty.
 */
public final class InputWatcher implements TextWatcher {
    public final EditText input;
    public final View button;
    public final byte kind;

    public InputWatcher(EditText input, View button, byte kind) {
        this.input = input;
        this.button = button;
        this.kind = kind;
        // Applies the rule once at construction, so the button already matches any text in the
        // input before the first change.
        afterTextChanged(input.getText());
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // The text is trimmed first, so spaces alone count as empty: "  " dims the button to half
        // alpha and makes it unclickable.
        boolean typed = text != null && text.toString().trim().length() > 0;
        button.setAlpha(typed ? 1.0f : 0.5f);
        button.setClickable(typed);
    }
}
