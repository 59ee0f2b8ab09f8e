/*
 * A release runs the static save, which other code can also call directly; its boolean tells
 * whether a name was taken.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * Kind 20: the name typed in the favourites list popup is chosen: the popup closes and its
 * listener (the callback of the popup's ListenerDisposable) takes the name; an empty name does
 * nothing.
 */
public final class SaveFavoriteAction implements TouchListener {
    public final PopupDialog popup;
    public final EditText editText;
    public final byte kind;

    public SaveFavoriteAction(PopupDialog popup, EditText editText, byte kind) {
        this.popup = popup;
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public void onRelease(View view) {
        save(popup, editText);
    }

    public static boolean save(PopupDialog popup, EditText editText) {
        // Surrounding spaces are trimmed, so a name of only spaces counts as empty and leaves the
        // popup open.
        String name = editText.getText().toString().trim();
        if (name.isEmpty()) {
            return false;
        }
        // The popup closes before the callback runs, so the callback already sees it closed.
        popup.close(false);
        // Without a ListenerDisposable container or a callback the name goes nowhere, yet save
        // still returns true.
        if (popup.mediaContainer instanceof ListenerDisposable) {
            Object callback = ((ListenerDisposable) popup.mediaContainer).callback;
            if (callback != null) {
                ((TextValueSetter) callback).setValue(name);
            }
        }
        return true;
    }
}
