/*
 * Keeps a search result's switch and its exclusion in step: turning the switch off marks the item
 * excluded from the adapter's presentation, and turning it on clears the mark.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * The switch of an open search result (0 a phrase, a GameItem; 1 a word, a WordItem): off leaves
 * the item out of the adapter's presentation, on takes it back.
 */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SearchResultsAdapter adapter;
    public final Object item;
    public final byte kind;

    public SwitchChangeListener(SearchResultsAdapter adapter, Object item, byte kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Kind 0 maps to app 3 with a GameItem id; every other kind maps to app 2 with a WordItem
        // id.
        int app = kind == 0 ? 3 : 2;
        int id = kind == 0 ? ((GameItem) item).id : ((WordItem) item).id;
        AppUtils.setExcluded(adapter.language, adapter.presentationId, app, id, !checked);
    }
}
