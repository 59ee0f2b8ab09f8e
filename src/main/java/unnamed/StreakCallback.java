/*
 * Holds only the FragmentHost passed in and has no behaviour of its own.
 */
package unnamed;

/**
 * A callback of the streak screen (through its host).
 */
public final class StreakCallback {
    public final FragmentHost host;

    public StreakCallback(FragmentHost host) {
        this.host = host;
    }
}
