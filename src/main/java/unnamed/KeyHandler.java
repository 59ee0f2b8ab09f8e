/*
 * Closes its popup when the back key is released in the attached view.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * The keys of a popup's input: back closes the popup.
 */
public final class KeyHandler implements View.OnKeyListener {
    public final PopupDialog popup;

    public KeyHandler(PopupDialog popup) {
        this.popup = popup;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the release is handled; the back press itself returns false and goes on to other
        // handlers, as do all other keys.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            popup.close(true);
            return true;
        }
        return false;
    }
}
