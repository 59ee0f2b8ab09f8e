/*
 * Holds outlier ejection settings: each ejection type is active only when its settings are set,
 * and both share the limits below.
 */
package unnamed;

/**
 * Outlier detection settings; success rate ejection is off while its settings are null.
 */
public class OutlierConfig {
    public EjectionSettings successRateEjection;
    // Failure percentage ejection is off while null. At most maxEjectionPercent of the addresses
    // are ejected at once, each for baseEjectionTimeNanos times its multiplier, up to max.
    public EjectionSettings failurePercentageEjection;
    public int maxEjectionPercent = 10;
    /**
     * 30,000,000,000 ns is 30 s: a multiplier of 3 gives 90 s, and one of 20 is held to the 300 s
     * maximum.
     */
    public long baseEjectionTimeNanos = 30_000_000_000L;
    public long maxEjectionTimeNanos = 300_000_000_000L;
}
