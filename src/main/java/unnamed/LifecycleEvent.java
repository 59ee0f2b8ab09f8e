/*
 * Constants that alias two androidx Lifecycle.Event values, so callers can name pause and stop
 * here.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * The lifecycle events that AppLifecycleTracker sends (androidx Lifecycle.Event).
 */
public final class LifecycleEvent {
    public static final Lifecycle.Event ON_PAUSE = Lifecycle.Event.ON_PAUSE;
    public static final Lifecycle.Event ON_STOP = Lifecycle.Event.ON_STOP;
}
