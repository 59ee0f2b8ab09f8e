package unnamed;

/**
 * A PendingDispatcher whose work is queued by its owner until the queue may be emptied.
 */
public final class QueuedDispatcher extends PendingDispatcher {
}
