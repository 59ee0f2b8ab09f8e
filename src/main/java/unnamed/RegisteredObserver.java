/*
 * Wraps any observer object in one final field and nothing more.
 */
package unnamed;

/**
 * An observer as registered with an ObserverRegistry.
 */
public final class RegisteredObserver {
    public final Object observer;

    public RegisteredObserver(Object observer) {
        this.observer = observer;
    }
}
