/*
 * Stand-in for the Realtime Database's CompoundHash.SimpleSizeSplitStrategy, which no registry
 * serves: a hash range closes once its text is longer than splitThreshold.
 */
package unnamed;

public final class SplitStrategy {
    public final long splitThreshold;

    public SplitStrategy(long splitThreshold) {
        this.splitThreshold = splitThreshold;
    }
}
