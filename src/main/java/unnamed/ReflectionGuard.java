/*
 * A single null check run before reflective construction.
 */
package unnamed;

import java.util.List;

/**
 * Checked before the JSON reader reaches for a constructor by reflection.
 */
public final class ReflectionGuard {
    /**
     * The reader's reflection filters must be there (an empty list lets all through).
     */
    public static void validate(List filters) {
        // Only null is refused, with a NullPointerException naming the filters; any list passes,
        // even an empty one.
        if (filters == null) {
            throw new NullPointerException("reflection filters");
        }
    }
}
