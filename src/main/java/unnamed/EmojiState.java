/*
 * Acts as a field's text watcher, but its three callbacks change nothing, so typing never alters
 * the text. The enabled flag starts true, and initCallback stays null until it is assigned. The
 * static init is the only code path that reads the field, and it touches only the selection.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

/**
 * The emoji state of an edit text (the emoji text watcher's): whether emojis are on, and the
 * init callback it registered while the emoji data loads. context is the edit text itself. As the
 * watcher it is added to its field (KeyClickAction kind 21).
 */
public final class EmojiState implements android.text.TextWatcher {
    public final EditText context;
    public boolean enabled = true;
    public InitCallback initCallback;

    public EmojiState(EditText editText) {
        this.context = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    /**
     * Typed text would have its emojis replaced while they are on; the app has no emoji data of
     * its own, so the text stays as typed.
     */
    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
    }

    /**
     * Goes over the field's text again when emojis are turned on after the data has loaded
     * (loadState 1), keeping the selection. The app has no emoji data of its own, so the text
     * itself stays as it is.
     */
    public static void init(EditText editText, int loadState) {
        // Any loadState but 1, a null field, or a field not attached to a window returns at once.
        // Before the field is shown, init therefore does nothing.
        if (loadState != 1 || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        Editable editable = editText.getEditableText();
        // Both bounds are -1 when the text has no selection, and the range check skips
        // setSelection in that case or when a bound lies past the end of the text.
        int start = Selection.getSelectionStart(editable);
        int end = Selection.getSelectionEnd(editable);
        if (start >= 0 && end >= 0 && start <= editable.length() && end <= editable.length()) {
            // Setting the same start and end again leaves the cursor or selected range where the
            // user had it.
            Selection.setSelection(editable, start, end);
        }
    }
}
