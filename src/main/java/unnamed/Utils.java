package unnamed;

/**
 * String building shared by the preference keys.
 */
public final class Utils {
    /**
     * first, second, third, then id and last ("bees_temp_", db, "_", 7, "_" give
     * "bees_temp_<db>_7_"), for the caller to go on.
     */
    public static StringBuilder buildKey(int id, String first, String second, String third, String last) {
        return new StringBuilder(first).append(second).append(third).append(id).append(last);
    }
}
