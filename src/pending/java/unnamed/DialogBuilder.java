package unnamed;

import android.content.Context;

/**
 * PopupDialog under the name the dialog coordinator and other callers build it by.
 */
public class DialogBuilder extends PopupDialog {

    public DialogBuilder(byte type) {
        super(type);
    }

    public DialogBuilder(Context context, byte type) {
        super(context, type);
    }
}
