/*
 * Reads languages_preferences to open help articles in a browser and to list every stored key and
 * value in a dialog, and it starts the help desk library. The article URL is a format pattern
 * whose placeholder receives the article id.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.norvotix.indonesian.R;

/**
 * The app's preferences as a screen keeps them, and the help centre's articles. The help centre
 * is a setting: "help_center_url" in languages_preferences, else R.string.help_center_url, with
 * the article's id put in.
 */
public final class PrefsHelper {
    public final SharedPreferences preferences;

    public PrefsHelper(Context context) {
        // MODE_PRIVATE keeps the file to this app; show later reads this same instance.
        this.preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Opens help article articleId in the browser; without a browser, nothing opens.
     */
    public static void showArticle(Context context, long articleId) {
        // A stored help_center_url wins over the string resource, so the link can change without a
        // new build.
        String url = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE)
                .getString("help_center_url", context.getString(R.string.help_center_url));
        // The pattern must take a long, such as %d. A pattern ending in articles/%d with id 42
        // gives a URL ending in articles/42, and Locale.US keeps the digits ASCII in any device
        // language.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(java.util.Locale.US, url, articleId)));
        // FLAG_ACTIVITY_NEW_TASK is required when context is not an activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Shows the app's preferences (their keys and values) in a dialog.
     */
    public void show(Context context) {
        StringBuilder text = new StringBuilder();
        // Copying into a TreeMap sorts the entries by key, so the dialog lists them
        // alphabetically, one "key = value" per line.
        for (java.util.Map.Entry<String, ?> entry : new java.util.TreeMap<>(preferences.getAll()).entrySet()) {
            text.append(entry.getKey()).append(" = ").append(entry.getValue()).append('\n');
        }
        new AlertDialogBuilder().show(context, "languages_preferences", text.toString());
    }

    /**
     * Sets the help desk up (see zendesk.core.Zendesk).
     */
    public static void initialize(Context context) {
        zendesk.core.Zendesk.INSTANCE.init(context);
    }
}
