/*
 * Reacts to one cloud value. It always stores the flower count in the languages preferences, then
 * adds a single TransferItem row to the sync screen's adapter when the count is positive and the
 * screen still has a context and an adapter. shown limits the row to once per listener, even if
 * the value changes again. After adding the row, it shows the courses container and refreshes the
 * transfer button.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Kind 21: the flowers the user had in the earlier app, as its database keeps them
 * (v_1/&lt;uid&gt;/earnings/v_1/flowers), for the transfer screen: their count is kept
 * ("flowers_transfer_count"), and when there are any, the screen shows the flowers' row in the
 * state it had when asked (state).
 */
public final class FetchCallback implements SnapshotListener {
    public final SyncFragment fragment;
    public final Context context;
    public final int state;
    public final byte kind;
    public boolean shown;

    public FetchCallback(SyncFragment fragment, Context context, int state, byte kind, boolean shown) {
        this.fragment = fragment;
        this.context = context;
        this.state = state;
        this.kind = kind;
        this.shown = shown;
    }

    @Override
    public void onDataChange(RemoteSnapshot snapshot) {
        // A missing or non-numeric value counts as 0; a Long 12 gives 12, and a Double 3.7 is
        // truncated to 3.
        int count = snapshot.getValue() instanceof Number ? ((Number) snapshot.getValue()).intValue() : 0;
        SharedPreferences prefs = AppPreferences.getLanguagesPreferences(context);
        if (prefs != null) {
            prefs.edit().putInt("flowers_transfer_count", count).apply();
        }
        // This check runs after saving, so the count is kept even when the screen is gone or
        // nothing is shown.
        if (shown || count <= 0 || fragment.getContext() == null || fragment.adapter == null) {
            return;
        }
        shown = true;
        String name = fragment.getResources().getString(com.norvotix.indonesian.R.string.transfer_item_flowers_name, String.valueOf(count));
        String description = fragment.getResources().getString(com.norvotix.indonesian.R.string.transfer_item_flowers_description);
        fragment.adapter.addItem(new TransferItem(state, count, name, description, state == 1));
        if (fragment.coursesContainer != null) {
            fragment.coursesContainer.setVisibility(View.VISIBLE);
        }
        fragment.updateTransferButton();
    }
}
