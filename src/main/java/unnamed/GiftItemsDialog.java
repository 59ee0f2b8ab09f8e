/*
 * A gift dialog that keeps a LayoutInflater from its construction context for making item rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * A gift dialog that lists what the gift holds, one row per item (DispatchTask2 kind 3 fills the
 * rows in); inflater makes the rows.
 */
public class GiftItemsDialog extends BaseDialog {
    public final LayoutInflater inflater;

    public GiftItemsDialog(Context context) {
        // The inflater is tied to the constructor's context, so rows made with it take that
        // context's theme.
        this.inflater = LayoutInflater.from(context);
    }
}
