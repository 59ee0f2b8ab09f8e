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

    @Override
    public void onRelease(View view) {
        if (kind == 16) {
            adapter.playPhraseAudio(((GameItem) item).id);
        } else {
            adapter.playWordAudio(((WordItem) item).id);
        }
    }
}
