package unnamed;

/**
 * The names of a sync's flags (kept under the ".info" path).
 */
public final class Flags {
    public static final String CONNECTED = "connected";
    public static final String AUTHENTICATED = "authenticated";

    private Flags() {
    }
}
