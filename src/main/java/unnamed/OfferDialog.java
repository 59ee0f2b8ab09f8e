/*
 * Builds the offer popup: it inflates the layout, fills the list with one text row per entry and
 * wires the close button. It then shows the popup through attachDialog or as a plain dialog.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.indonesian.R;

import java.util.ArrayList;

/**
 * The store's offer popup. Mode 1: the offer now and the one it is compared with (offers, of
 * TrialOffer), each by its price; mode 2: the items of an offer (items), one row each.
 */
public final class OfferDialog extends BaseDialog {
    public final Context context;
    public int mode;
    public ArrayList offers;
    public ArrayList items;
    // The product its buy button purchases (TaggedDispatcher's default click).
    public ProductInfo product;

    public OfferDialog(Context context) {
        this.context = context;
    }

    /**
     * force shows it the way the app's popups are shown (attachDialog).
     */
    public void show(boolean force) {
        // With a context that is no longer valid, nothing is built or shown.
        if (!AppUtils.isContextValid(context)) {
            return;
        }
        initDialog(R.layout.offer_dialog, context, 0);
        LinearLayout list = dialog.findViewById(R.id.offerDialogList);
        // Mode 1 lists offers, and any other mode lists items.
        ArrayList rows = mode == 1 ? offers : items;
        for (Object row : rows) {
            TextView text = new TextView(context);
            // TrialOffer rows show their price, and anything else shows String.valueOf, so a null
            // row prints "null".
            text.setText(row instanceof TrialOffer ? ((TrialOffer) row).getPrice() : String.valueOf(row));
            list.addView(text);
        }
        dialog.findViewById(R.id.offerDialogClose).setOnClickListener(view -> close(false));
        if (force) {
            attachDialog();
        } else {
            dialog.show();
        }
    }
}
