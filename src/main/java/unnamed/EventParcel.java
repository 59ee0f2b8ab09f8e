/*
 * Immutable holder of one event bound for the measurement service. params is stored as given, not
 * copied, so later changes to the bundle show through.
 */
package unnamed;

import android.os.Bundle;

/**
 * An event as it goes to the measurement service: name, parameters, origin ("auto", "app") and
 * the time it was logged.
 */
public final class EventParcel {
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timeMillis;

    public EventParcel(String name, Bundle params, String origin, long timeMillis) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timeMillis = timeMillis;
    }
}
