/*
 * A single-method sink; the sender decides what each event number means.
 */
package unnamed;

/**
 * Takes an event number from a ViewClickListener (event 4: its view was clicked).
 */
public interface Dispatcher {
    void dispatch(int event);
}
