/*
 * Callback given an origin's event names as a raw Set.
 */
package unnamed;

import java.util.Set;

/**
 * Told the names of the analytics events that an origin listens for.
 */
public interface EventNamesListener {
    void onEventNames(Set set);
}
