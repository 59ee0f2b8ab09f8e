package unnamed;

import android.view.View;

/**
 * The sound icon of an open search result: 16 plays the phrase (a GameItem), 17 the word (a
 * WordItem) at its recorded speed.
 */
public final class ReportListenerHolder implements TouchListener {
    public final SearchResultsAdapter adapter;
    public final Object item;
    public final byte kind;

    public ReportListenerHolder(SearchResultsAdapter adapter, Object item, byte kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    // Kind 10: holds the callback of a report's load (ReportTypeHelper.listenerHolder).
    public Object callback;

    public ReportListenerHolder(byte kind, boolean flag) {
        this.adapter = null;
        this.item = null;
        this.kind = kind;
    }

    // Kind 9: the server's answer to a restored write (item, a RecordItem) of a sync (owner).
    public SyncRequest owner;

    public ReportListenerHolder(SyncRequest owner, RecordItem record, byte kind) {
        this.adapter = null;
        this.item = record;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onRelease(View view) {
        if (kind == 16) {
            adapter.playPhraseAudio(((GameItem) item).id);
        } else {
            adapter.playWordAudio(((WordItem) item).id);
        }
    }
}
