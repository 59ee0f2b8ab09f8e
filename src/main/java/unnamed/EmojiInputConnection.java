/*
 * Passes every input call to the edit text's own connection unchanged, while keeping the editor
 * info and the field at hand.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * The input connection of an emoji-enabled edit text: wraps the field's own connection once
 * (the app has no emoji processing of its own, so the calls go to the wrapped connection).
 */
public final class EmojiInputConnection extends InputConnectionWrapper {
    public final EditorInfo editorInfo;
    public final EditText editText;

    public EmojiInputConnection(EditorInfo editorInfo, InputConnection delegate, EditText editText) {
        // Passing false makes the wrapper non-mutable, so setTarget cannot swap the delegate
        // afterwards.
        super(delegate, false);
        this.editorInfo = editorInfo;
        this.editText = editText;
    }
}
