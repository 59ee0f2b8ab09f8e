package unnamed;

/**
 * How much an array grows when it is full.
 */
public final class Capacities {
    private Capacities() {
    }

    /**
     * A capacity of at least needed: the old one grown by half, plus one.
     */
    public static int expand(int oldCapacity, int needed) {
        // For example, 10 grows to 10 + 5 + 1 = 16, and 0 grows to 1. If the sum overflows to a
        // negative value, Math.max returns needed.
        int grown = oldCapacity + (oldCapacity >> 1) + 1;
        return Math.max(grown, needed);
    }
}
