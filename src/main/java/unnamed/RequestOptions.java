/*
 * An immutable one-flag object, so one instance can be passed with any number of writes.
 */
package unnamed;

/**
 * How a database write is made: with its local events raised or not.
 */
public final class RequestOptions {
    public final boolean raiseEvents;

    public RequestOptions(boolean raiseEvents) {
        this.raiseEvents = raiseEvents;
    }
}
