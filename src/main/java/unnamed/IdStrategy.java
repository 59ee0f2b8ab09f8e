/*
 * Has a private constructor, so RANDOM is the only instance and can be compared by identity.
 */
package unnamed;

/**
 * How a new keyset entry gets its id (RANDOM: a random unused one).
 */
public final class IdStrategy {
    public static final IdStrategy RANDOM = new IdStrategy();

    private IdStrategy() {
    }
}
