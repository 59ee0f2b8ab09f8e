package unnamed;

import android.content.Context;

/**
 * One class for several refresh listeners; kind picks the role. A sync of fetched records
 * (ContextHolder) tells it its state: 1 when nothing came for a key not synced before, 0 when the
 * sync is done. Each key whose records all came is kept as synced ("records_synced_<key>_<db>").
 */
public class SwipeRefreshListener {
    public final byte kind;
    public int state;

    public SwipeRefreshListener(byte kind) {
        this.kind = kind;
    }

    public void onStateChanged(int state) {
        this.state = state;
    }

    public static boolean isCompleted(Context context, int key) {
        return context != null && context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE)
                .getBoolean(completedKey(context, key), false);
    }

    public static void setCompleted(Context context, int key) {
        if (context != null) {
            context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                    .putBoolean(completedKey(context, key), true).apply();
        }
    }

    public static String completedKey(Context context, int key) {
        return "records_synced_" + key + "_" + context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE)
                .getString("current_user_db", "languages_user_data.db");
    }
}
