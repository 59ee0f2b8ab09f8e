package unnamed;

import android.content.Context;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;

/**
 * Kind 13: the answer to the question that marking pictures needs premium (first the picture's
 * ImageRevealClickListener): yes opens the store.
 */
public final class DialogResultListener implements ConfirmListener {
    public final Object first;
    public final byte kind;

    public DialogResultListener(Object first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public void onConfirmed(boolean confirmed) {
        Context context = ((ImageRevealClickListener) first).imageViewer.getContext();
        if (confirmed && context instanceof MainActivity && ((MainActivity) context).bottomNav != null) {
            ((MainActivity) context).bottomNav.setSelectedItemId(R.id.dash_menu_store);
        }
    }
}
