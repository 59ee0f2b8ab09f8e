/*
 * Keeps one outlier tracker per address and reports what share of them is ejected now.
 */
package unnamed;

import java.util.HashMap;

/**
 * The outlier trackers of a balancer's addresses, by address.
 */
public final class TrackerMap {
    public final HashMap<Object, EndpointTracker> trackers = new HashMap<>();

    /**
     * The share of ejected addresses, in percent.
     */
    public double ejectionPercentage() {
        // With no trackers the division would give NaN, so 0 is returned; otherwise 3 ejected of 8
        // gives 37.5.
        if (trackers.isEmpty()) {
            return 0.0;
        }
        int ejected = 0;
        for (EndpointTracker tracker : trackers.values()) {
            if (tracker.isEjected()) {
                ejected++;
            }
        }
        return 100.0 * ejected / trackers.size();
    }
}
