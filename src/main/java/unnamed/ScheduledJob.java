/*
 * Two job keys; Scheduler2 keeps at most one pending run per key.
 */
package unnamed;

/**
 * The jobs that the local store runs again and again on its Scheduler2.
 */
public enum ScheduledJob {
    INDEX_BACKFILL,
    GARBAGE_COLLECTION
}
