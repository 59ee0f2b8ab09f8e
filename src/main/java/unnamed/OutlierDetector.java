/*
 * Keeps per-address trackers and the time of the last detection. Its static helper picks the
 * trackers with enough calls to be judged.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Finds the addresses whose calls fail more than the others' and ejects them for a while
 * (DispatchRunnable2 kind 18 runs one round).
 */
public final class OutlierDetector {
    // The clock of detectionTimeNanos (System.nanoTime).
    public final TimingSource ticker = new TimingSource() {
    };
    public final TrackerMap trackerMap = new TrackerMap();
    public long detectionTimeNanos;

    /**
     * The trackers with at least minVolume calls in the last round.
     */
    public static ArrayList trackersWithMinVolume(TrackerMap trackerMap, int minVolume) {
        ArrayList<EndpointTracker> list = new ArrayList<>();
        // The order follows the map's values: with volumes 3, 10 and 7 and a minVolume of 5, the
        // result holds the last two.
        for (EndpointTracker tracker : trackerMap.trackers.values()) {
            if (tracker.volume() >= minVolume) {
                list.add(tracker);
            }
        }
        return list;
    }
}
