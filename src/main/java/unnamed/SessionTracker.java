/*
 * Builds its timer with a callback that marks the app as in the background when the timeout runs
 * it.
 */
package unnamed;

/**
 * The app's session as measured: whether the app is in the background, and its timer.
 */
public class SessionTracker extends MeasurementComponent {
    public boolean inBackground;
    public final SessionTimer timer;

    public SessionTracker(Object runtime) {
        super(runtime);
        timer = new SessionTimer(() -> inBackground = true);
    }
}
