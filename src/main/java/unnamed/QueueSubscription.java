/*
 * Mixes subscription control, cancel, with queue access: offer, poll, isEmpty and clear.
 */
package unnamed;

/**
 * A subscription that can also be drained as a queue.
 */
public interface QueueSubscription {
    boolean offer(Object value);

    boolean isEmpty();

    void cancel();

    void clear();

    Object poll();
}
