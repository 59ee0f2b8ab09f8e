/*
 * Routes a tap on a search result's download controls. Kind 0 restarts the download at once
 * through download. Other kinds open the adapter's no-resources dialog for phrases or words, with
 * a flag that is true only for the picture control. download clears the adapter's failed-row
 * marker only when a request actually started, and only for the tapped row.
 */
package unnamed;

import android.view.View;

/**
 * The download controls of a search result whose level is not on the device: kind 0 the retry
 * button of a failed download starts it again; 1 (the sound icons) and 2 (the picture) first ask
 * whether to download the level's sounds or pictures. Phrases (app 3) here, words in
 * WordDownloadClickListener.
 */
public class PhraseDownloadClickListener implements View.OnClickListener {
    public final SearchResultsAdapter adapter;
    public final int app;
    public final int presentationId;
    public final ExpandableHost holder;
    public final byte kind;

    public PhraseDownloadClickListener(SearchResultsAdapter adapter, GameItem item, PhraseViewHolder holder, byte kind) {
        this(adapter, 3, item.presentationId, holder, kind);
    }

    public PhraseDownloadClickListener(SearchResultsAdapter adapter, int app, int presentationId, ExpandableHost holder, byte kind) {
        this.adapter = adapter;
        this.app = app;
        this.presentationId = presentationId;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time instead of being stored, so it follows any moves of
        // the row since binding.
        int position = holder.getAdapterPosition();
        if (kind == 0) {
            download(adapter, app, presentationId, position);
        } else if (app == 3) {
            // kind == 2 tells the dialog that pictures, not sounds, are asked for. Kind 1 passes
            // false.
            adapter.showPhraseNoResourcesDialog(presentationId, position, kind == 2);
        } else {
            adapter.showWordNoResourcesDialog(presentationId, position, kind == 2);
        }
    }

    /**
     * Starts the download of the level of presentationId; the row at position drops its failed
     * state.
     */
    public static void download(SearchResultsAdapter adapter, int app, int presentationId, int position) {
        // The request's boolean result decides what happens next; a download that did not start
        // leaves the failed state as it was.
        boolean started = app == 3 ? adapter.requestPhraseDownload(presentationId, position) : adapter.requestWordDownload(presentationId, position);
        // Only the row marked as failed is reset. For example, with failedPosition 4 and a started
        // request at position 4, the marker becomes -1 and row 4 is rebound.
        if (started && adapter.failedPosition == position) {
            adapter.failedPosition = -1;
            adapter.notifyItemChanged(position);
        }
    }
}
