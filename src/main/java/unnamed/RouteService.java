/*
 * Map from a client's binder to its ClientRecord, with one record per key.
 */
package unnamed;

import java.util.HashMap;

/**
 * A media service's connected clients, by their binder.
 */
public final class RouteService {
    public final HashMap<Object, ClientRecord> clients = new HashMap<>();
}
