/*
 * Constant names for the connection and authentication flags, plus one shared process-wide switch,
 * VALIDATE_ON_PARSE, that starts off.
 */
package unnamed;

/**
 * The names of a sync's flags (kept under the ".info" path).
 */
public final class Flags {
    public static final String CONNECTED = "connected";
    public static final String AUTHENTICATED = "authenticated";
    // Off by default: keysets with bad keys are then read with those keys kept as legacy keys
    // (KeysetHandler.fromProto).
    public static final FlagState VALIDATE_ON_PARSE = new FlagState();

    private Flags() {
    }
}
