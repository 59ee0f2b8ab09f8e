/*
 * Holds the scheduler object that the job belongs to, as given.
 */
package unnamed;

/**
 * The background upload job, run by the scheduler.
 */
public final class UploadJob {
    public final Object scheduler;

    public UploadJob(Object scheduler) {
        this.scheduler = scheduler;
    }
}
