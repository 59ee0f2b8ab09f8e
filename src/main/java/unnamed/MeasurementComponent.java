/*
 * RuntimeComponent that adds two guards: a thread check delegated to the runtime's
 * WorkerScheduler, and an initialisation check.
 */
package unnamed;

/**
 * A component of the measurement runtime whose work runs on the runtime's worker thread.
 */
public class MeasurementComponent extends RuntimeComponent {

    public MeasurementComponent(Object runtime) {
        super(runtime);
    }

    public void checkOnWorkerThread() {
        // host must be a MeasurementRuntime or the cast throws; when there is no scheduler, the
        // check is skipped.
        WorkerScheduler worker = ((MeasurementRuntime) host).workerScheduler;
        if (worker != null) {
            worker.checkOnWorkerThread();
        }
    }

    public void checkComponentReady() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
