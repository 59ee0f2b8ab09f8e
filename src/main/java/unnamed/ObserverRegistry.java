/*
 * Keeps registered observers, each wrapped in a new RegisteredObserver, so the same object
 * registered twice gets two entries. The copy-on-write list lets a loop over observers run on
 * while others register.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The observers registered with a source.
 */
public class ObserverRegistry {
    public final List observers = new CopyOnWriteArrayList();

    public RegisteredObserver register(Object observer) {
        RegisteredObserver registered = new RegisteredObserver(observer);
        observers.add(registered);
        return registered;
    }
}
