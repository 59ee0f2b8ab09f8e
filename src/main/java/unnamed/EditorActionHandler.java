/*
 * Routes the keyboard's action key in a popup's field to the same code the popup's button runs,
 * chosen by kind. Kind 20 comes from the second constructor along with input and replays a
 * PreviousClickListener release. Every other kind saves the field's text through
 * SaveFavoriteAction.save and returns its result.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Kind 1: the keyboard's done in the favourites list popup chooses the name, as its button does.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final PopupDialog popup;
    public final byte kind;

    public EditorActionHandler(PopupDialog popup, byte kind) {
        this.popup = popup;
        this.kind = kind;
    }

    // Kind 20: the keyboard's done in the invited-by popup (input its name field) answers as its
    // next button does (PreviousClickListener 20).
    public EditText input;

    public EditorActionHandler(PopupDialog popup, EditText input) {
        this(popup, (byte) 20);
        this.input = input;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The kind 20 path consumes every action id, not only done.
        if (kind == 20) {
            new PreviousClickListener(popup, input, (byte) 20).onRelease(view);
            return true;
        }
        return SaveFavoriteAction.save(popup, (EditText) view);
    }
}
