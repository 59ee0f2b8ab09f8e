/*
 * Calls arrive in the order a load reports them; onResult's count is the size of one batch.
 */
package unnamed;

/**
 * Follows a load of the user's progress from the cloud: its start, its percent (onTick), each
 * saved batch (onResult) and each app whose progress is in (onStep).
 */
public interface ProgressListener {
    void onStart();

    void onTick(int courseId, int progress);

    void onResult(int app, int count, boolean reverse);

    void onStep(int step);
}
