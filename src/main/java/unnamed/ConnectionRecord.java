/*
 * Holds one connected client's subscriptions, each media id mapping to its list of
 * BrowseSubscription.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * A media browser client connected to the service: its subscriptions by media id.
 */
public final class ConnectionRecord {
    public final HashMap<String, List<BrowseSubscription>> subscriptions = new HashMap<>();
}
