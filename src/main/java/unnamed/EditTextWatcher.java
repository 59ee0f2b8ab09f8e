/*
 * Dims the confirm button to 0.7 alpha while the field is empty or only whitespace, and restores
 * full alpha otherwise. The check runs again after every edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Kind 0: the confirming button of a text popup looks enabled only while the field holds more
 * than spaces.
 */
public final class EditTextWatcher implements TextWatcher {
    public final EditText editText;
    public final View button;
    public final byte kind;

    public EditTextWatcher(EditText editText, View button, byte kind) {
        this.editText = editText;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Only alpha changes here, not the enabled state, so clicks still reach the button. For
        // example, two spaces trim to empty and give 0.7, while " a " gives 1.0.
        button.setAlpha(text.toString().trim().isEmpty() ? 0.7f : 1.0f);
    }
}
