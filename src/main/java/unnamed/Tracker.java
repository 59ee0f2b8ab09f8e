/*
 * Base for trackers of named states: subclasses record begin and end calls, give a snapshot of the
 * states, and pass either it or an error on through dispatch.
 */
package unnamed;

/**
 * Records named states, each from begin until the matching end.
 */
public abstract class Tracker {
    public abstract void begin(String name);

    public abstract void end(String name);

    // Told of an event that failed (EventDispatcher kind 11).
    public EventResultListener listener;

    /**
     * The states recorded now, as handed on after an event that succeeded.
     */
    public abstract Object snapshot();

    /**
     * Hands on a snapshot, or (snapshot null) the error that kept it from one.
     */
    public abstract void dispatch(Object error, Object snapshot);
}
