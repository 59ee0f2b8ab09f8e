/*
 * A LifecycleRegistry whose handleEvent passes each event straight to handleLifecycleEvent, which
 * moves the registry to the state after that event and notifies its observers.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The lifecycle of the whole app (androidx LifecycleRegistry); handleEvent moves it on.
 */
public class LifecycleStateRegistry extends LifecycleRegistry {
    public LifecycleStateRegistry(LifecycleOwner owner) {
        super(owner);
    }

    public void handleEvent(Lifecycle.Event event) {
        handleLifecycleEvent(event);
    }
}
