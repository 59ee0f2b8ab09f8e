/*
 * An immutable record of one key. Its state is worked out once in the constructor from the raw
 * status through KeyState.of, so state and status always come from the same number. status keeps
 * that raw number as it was stored.
 */
package unnamed;

/**
 * One key of a keyset with its stored status, id, whether it is the primary and whether it
 * failed to parse (then key is a LegacyKey).
 */
public final class KeysetEntry {
    public final ResultBase key;
    public final int status;
    public final KeyState state;
    public final int id;
    public final boolean isPrimary;
    public final boolean parseFailed;

    public KeysetEntry(ResultBase key, int status, int id, boolean isPrimary, boolean parseFailed) {
        this.key = key;
        this.status = status;
        this.state = KeyState.of(status);
        this.id = id;
        this.isPrimary = isPrimary;
        this.parseFailed = parseFailed;
    }
}
