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

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return SaveFavoriteAction.save(popup, (EditText) view);
    }
}
