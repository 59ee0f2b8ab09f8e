/*
 * Decides whether the upload job can be scheduled and derives its job ids from the package name.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;

/**
 * Schedules the background upload job of the measurement data (JobScheduler; job id base + 1).
 */
public class UploadScheduler extends MeasurementComponent {
    public JobScheduler jobScheduler;
    public boolean enabled;

    public UploadScheduler(Object runtime) {
        super(runtime);
    }

    /**
     * 2 when the upload may be scheduled: enabled, with a job scheduler; 7 without one, 3 when not
     * enabled.
     */
    public int eligibility() {
        // The scheduler is fetched on the first call and kept. If the system returns none, the
        // field stays null and is asked for again next time.
        if (jobScheduler == null) {
            jobScheduler = (JobScheduler) ((MeasurementRuntime) host).context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        }
        if (jobScheduler == null) {
            return 7;
        }
        return enabled ? 2 : 3;
    }

    public int jobIdBase() {
        // The same package always gives the same base, and the hash may be negative.
        return ("measurement-client" + ((MeasurementRuntime) host).context.getPackageName()).hashCode();
    }

    public MeasurementLog log() {
        return ((MeasurementRuntime) host).log;
    }
}
