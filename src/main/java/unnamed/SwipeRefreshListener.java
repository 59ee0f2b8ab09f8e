/*
 * Serves several listener roles chosen by kind. Only kind 7 answers a pull to refresh, by asking a
 * ReportReloader to load its report again; any other kind throws. The static helpers keep a
 * per-key flag in languages_preferences, scoped to the current user database name. onStateChanged
 * only records the last state it was given.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * One class for several refresh listeners; kind picks the role. A sync of fetched records
 * (ContextHolder) tells it its state: 1 when nothing came for a key not synced before, 0 when the
 * sync is done. Each key whose records all came is kept as synced ("records_synced_<key>_<db>").
 */
public class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final byte kind;
    public int state;

    /**
     * Leaves languageId, target, view and data unset.
     */
    public SwipeRefreshListener(byte kind) {
        this.kind = kind;
    }

    // Kind 7: the pull on a report screen (target a ReportReloader) loads its report again, for
    // the language and report read when the screen was made.
    public int languageId;
    public Object target;
    public View view;
    public Object data;

    public SwipeRefreshListener(byte kind, int languageId, Object target, View view, Object data) {
        this.kind = kind;
        this.languageId = languageId;
        this.target = target;
        this.view = view;
        this.data = data;
    }

    @Override
    public void onRefresh() {
        if (kind != 7) {
            throw new IllegalStateException("no pull to refresh of kind " + kind);
        }
        ((ReportReloader) target).reloadReport(view, languageId, data);
    }

    public void onStateChanged(int state) {
        this.state = state;
    }

    public static boolean isCompleted(Context context, int key) {
        // False when there is no context or the flag was never set.
        return context != null && context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE)
                .getBoolean(completedKey(context, key), false);
    }

    public static void setCompleted(Context context, int key) {
        if (context != null) {
            // A null context writes nothing. apply stores the value in memory at once and writes
            // it to disk in the background.
            context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                    .putBoolean(completedKey(context, key), true).apply();
        }
    }

    public static String completedKey(Context context, int key) {
        // With no current_user_db set, key 5 gives "records_synced_5_languages_user_data.db"; each
        // other database gets its own flag.
        return "records_synced_" + key + "_" + context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE)
                .getString("current_user_db", "languages_user_data.db");
    }
}
