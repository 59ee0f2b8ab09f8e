/*
 * On a click, gives the popup's text field focus and asks the input method to show the keyboard
 * for it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Kind 6: a tap on the popup's text field brings up the keyboard for it.
 */
public final class EditTextClickListener implements View.OnClickListener {
    public final PopupDialog popup;
    public final EditText editText;
    public final byte kind;

    public EditTextClickListener(PopupDialog popup, EditText editText, byte kind) {
        this.popup = popup;
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Focus comes first because the input method shows the keyboard for the focused view.
        // SHOW_IMPLICIT marks the request as not explicitly made by the user. A missing input
        // service just means no keyboard appears.
        editText.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null) {
            keyboard.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
