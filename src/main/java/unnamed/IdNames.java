/*
 * Builds names by string concatenation, with the id rendered in decimal between fixed parts.
 */
package unnamed;

/**
 * Names built from ids (resource names, keys).
 */
public final class IdNames {

    /**
     * prefix followed by id: "d_abc_top_" and 12 give "d_abc_top_12".
     */
    public static String formatName(int id, String prefix) {
        // Negative ids keep their sign: -3 with "k_" gives "k_-3".
        return prefix + id;
    }

    /**
     * A key of an id between a prefix and a suffix: 5, "challenge_dialog_state_", "_bonus_day"
     * give "challenge_dialog_state_5_bonus_day".
     */
    public static String buildKey(int id, String prefix, String suffix) {
        return prefix + id + suffix;
    }
}
