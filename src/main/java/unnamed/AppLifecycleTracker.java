/*
 * LifecycleOwner for the whole app that exposes its own registry. The counts and the two sent
 * flags are public fields that nothing here changes.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * The lifecycle of the app as a whole, from the counts of its started and resumed activities;
 * after the last one pauses or stops, TaskRunner2 kind 8 sends ON_PAUSE and ON_STOP (once each,
 * pauseSent and stopSent).
 */
public class AppLifecycleTracker implements LifecycleOwner {
    public int startedCount;
    public int resumedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    /**
     * The registry receives this tracker as its owner while the field is initialised.
     */
    public final LifecycleStateRegistry registry = new LifecycleStateRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
