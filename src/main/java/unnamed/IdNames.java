package unnamed;

/**
 * Names built from ids (resource names, keys).
 */
public final class IdNames {

    /**
     * prefix followed by id: "d_abc_top_" and 12 give "d_abc_top_12".
     */
    public static String formatName(int id, String prefix) {
        return prefix + id;
    }
}
