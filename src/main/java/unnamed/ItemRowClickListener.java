/*
 * On release of a search result's row, opens or closes it as the adapter's single open row, and
 * when opening it plays the row's sound if the sound archive exists. Kind 3 reads its id from a
 * GameItem and plays phrase audio; any other kind reads a WordItem and plays word audio.
 */
package unnamed;

import android.view.View;

/**
 * A tap on a search result's row (kind 3 a phrase, a GameItem; 4 a word, a WordItem) opens it in
 * place, and plays it when its sounds are on the device; a tap on the open row closes it.
 */
public final class ItemRowClickListener implements TouchListener {
    public final SearchResultsAdapter adapter;
    public final Object item;
    public final int position;
    public final ExpandableHost holder;
    public final boolean soundArchiveExists;
    public final byte kind;

    public ItemRowClickListener(SearchResultsAdapter adapter, Object item, int position, ExpandableHost holder, boolean soundArchiveExists, byte kind) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.holder = holder;
        this.soundArchiveExists = soundArchiveExists;
        this.kind = kind;
    }

    @Override
    public void onRelease(View view) {
        int id = kind == 3 ? ((GameItem) item).id : ((WordItem) item).id;
        // Only one row is open at a time because the adapter keeps a single selectedId; tapping
        // the open row resets it to -1, which closes the row without playing any sound.
        if (adapter.selectedId == id) {
            adapter.selectedId = -1;
        } else {
            adapter.selectedId = id;
            if (soundArchiveExists) {
                if (kind == 3) {
                    adapter.playPhraseAudio(id);
                } else {
                    adapter.playWordAudio(id);
                }
            }
        }
        // A full redraw closes the previously open row and opens the new one in the same pass.
        adapter.notifyDataSetChanged();
    }
}
