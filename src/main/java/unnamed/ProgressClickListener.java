/*
 * A touch listener that, on release, builds a text from the item's ProgressInfo and shows it in an
 * alert with a fixed title.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.norvotix.indonesian.R;

/**
 * The battery of a search result (20 a phrase, 21 a word): a tap says how far the item is
 * learned.
 */
public final class ProgressClickListener implements TouchListener {
    public final byte kind;
    public final SearchResultsAdapter adapter;
    public final ProgressInfo progress;

    public ProgressClickListener(byte kind, SearchResultsAdapter adapter, ProgressInfo progress, boolean unused) {
        this.kind = kind;
        this.adapter = adapter;
        this.progress = progress;
    }

    @Override
    public void onRelease(View view) {
        // The adapter's language field serves as the Context for the strings and the dialog.
        Context context = adapter.language;
        // Below 1, the text shows the share as a rounded percent (0.666 gives 67); at 1, it shows
        // the level instead.
        String message = progress.progress < 1.0f
                ? context.getString(R.string.search_battery_learning, Math.round(progress.progress * 100))
                : context.getString(R.string.search_battery_learned, progress.level);
        new AlertDialogBuilder().show(context, context.getString(R.string.search_battery_title), message);
    }
}
