/*
 * Wraps a client's messenger object, as sent to a media service, and keeps it unchanged.
 */
package unnamed;

/**
 * A client's messenger (delegate), as a media service's clients send it.
 */
public final class MessengerHolder {
    public final Object delegate;

    public MessengerHolder(Object delegate) {
        this.delegate = delegate;
    }
}
