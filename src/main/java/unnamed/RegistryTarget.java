/*
 * Immutable record of a target being listened to.
 */
package unnamed;

/**
 * A target the local store listens to: its key (the query), its id and the sequence number of its
 * last use.
 */
public final class RegistryTarget {
    public final Object key;
    public final int targetId;
    public final long sequenceNumber;

    public RegistryTarget(Object key, int targetId, long sequenceNumber) {
        this.key = key;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * The same target, last used at sequenceNumber (it is no longer listened to).
     */
    public RegistryTarget detach(long sequenceNumber) {
        // Returns a copy instead of changing this one. Target 7 at 10 detached at 15 gives target
        // 7 at 15 with the same key, while the original keeps 10.
        return new RegistryTarget(key, targetId, sequenceNumber);
    }
}
