package unnamed;

/**
 * The hosts of the social SDK's web dialogs.
 */
public final class DialogHosts {
    private DialogHosts() {
    }

    public static String dialogAuthority() {
        return "m.facebook.com";
    }
}
