/*
 * Keeps five switch values in plain fields, while tr is read and written only through the
 * "languages_preferences" file.
 */
package unnamed;

import android.content.Context;

/**
 * The user's settings of a settings screen: la, kb, sm, sf, js as 1 on / 0 off (or -1 unset), and
 * tr, kept in the app's settings ("setting_<db>_<name>").
 */
public class SettingsState {
    public int la;
    public int kb;
    public int sm;
    public int sf;
    public int js;

    public int getTr(Context context) {
        // Returns -1 when tr has never been saved.
        return context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getInt("setting_tr", -1);
    }

    public void setTr(Context context, int value) {
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit().putInt("setting_tr", value).apply();
    }

    public void setJs(Context context, int value) {
        // The field is set before the save, and apply writes in the background, so the field is
        // current before the file is.
        js = value;
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit().putInt("setting_js", value).apply();
    }
}
