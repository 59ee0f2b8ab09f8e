/*
 * Pairs a subchannel with one of its connections and a done flag. Two static helpers turn optional
 * labels into strings and give "" in place of null, so callers need no null check.
 */
package unnamed;

/**
 * A connection of a subchannel (owner) with its listener's state: done once the connection has
 * shut down (transport doubles as the lock of done).
 */
public final class TransportHolder {
    public final Object owner;
    public final Object transport;
    /**
     * Guarded by transport: read and write it only while synchronized on transport.
     */
    public boolean done;

    public TransportHolder(Object owner, Object transport) {
        this.owner = owner;
        this.transport = transport;
    }

    /**
     * The backend service label of an address group's attributes ("" when it has none).
     */
    public static String backendService(Attributes attributes) {
        // Cast to String, so a value of another type stored under the key throws
        // ClassCastException.
        String service = (String) attributes.data.get(LocalityKeys.backendServiceKey);
        return service != null ? service : "";
    }

    /**
     * The locality label ("" when there is none).
     */
    public static String locality(Locality locality) {
        return locality != null ? locality.toString() : "";
    }
}
