/*
 * Click handler that plays a report item's sound through the adapter's presenter.
 */
package unnamed;

import android.view.View;

/**
 * Kind 14: the sound button of a report's sound line plays the reported word or phrase.
 */
public final class ReportAudioListener implements ViewClickCallback {
    public final byte kind;
    public final ReviewAdapter adapter;
    public final ReportDetailItem item;

    public ReportAudioListener(byte kind, ReviewAdapter adapter, ReportDetailItem item, boolean unused) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    public void onViewClick(View view) {
        ContextHelper player = (ContextHelper) adapter.presenter;
        if (player == null) {
            // Without a presenter, a new ContextHelper is made on the adapter's context and used
            // for this click only.
            player = new ContextHelper(adapter.context);
        }
        // Passes the adapter's review mode, 1.0f and the item id.
        player.play(adapter.reviewMode, 1.0f, item.id);
    }
}
