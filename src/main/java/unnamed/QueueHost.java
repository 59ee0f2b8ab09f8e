/*
 * The queue field is public and assignable.
 */
package unnamed;

/**
 * Owns a request queue.
 */
public class QueueHost {
    public RequestQueue queue;
}
