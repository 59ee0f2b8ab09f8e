/*
 * Wraps a single byte code; persists() is true for every value except 15, so kind 0, for example,
 * persists.
 */
package unnamed;

/**
 * Where a synced database keeps its data between runs; kind 15 keeps nothing (all in memory).
 */
public final class Factory {
    public final byte kind;

    public Factory(byte kind) {
        this.kind = kind;
    }

    /**
     * Whether written data outlives the run.
     */
    public boolean persists() {
        return kind != 15;
    }
}
