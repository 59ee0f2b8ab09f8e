/*
 * Fields only: a running total height and a float threshold.
 */
package unnamed;

/**
 * Adds up the heights of views; the threshold is 60% of the total.
 */
public class HeightTracker {
    public int totalHeight;
    public float threshold;
}
