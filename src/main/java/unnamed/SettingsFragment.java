/*
 * Holds the state of one settings screen: its session id, layout and section, a guard for the
 * promo dialog, and the user's settings. buildItems turns those settings into plain text rows.
 */
package unnamed;

/**
 * A settings screen; its changes are posted with its session id (SettingEvent).
 */
public class SettingsFragment extends BaseFragment {
    public int sessionId;

    // How the settings are laid out (2: their pages open beside the list) and the section shown.
    public int layoutMode;
    public int sectionId;

    // True while the promo code dialog is being opened, so a second tap opens none.
    public boolean promoPending;

    // As the settings list (ActionDispatcher3's setting roles): the user's settings and the list's
    // rows.
    public SettingsState settings = new SettingsState();
    public final java.util.ArrayList items = new java.util.ArrayList();

    /**
     * The rows of the list, one a setting with its value (as "name=value").
     */
    public java.util.ArrayList buildItems(android.content.Context context) {
        // Rows come in a fixed order of six, each made of a key, an equals sign and the value's
        // string form; for example, a value of 3 gives "la=3".
        java.util.ArrayList rows = new java.util.ArrayList();
        rows.add("la=" + settings.la);
        rows.add("kb=" + settings.kb);
        rows.add("sm=" + settings.sm);
        rows.add("sf=" + settings.sf);
        rows.add("js=" + settings.js);
        // Only this last value is read through a method, with the context passed in.
        rows.add("tr=" + settings.getTr(context));
        return rows;
    }
}
