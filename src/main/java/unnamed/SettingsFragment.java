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
}
