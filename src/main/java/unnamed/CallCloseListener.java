/*
 * A single callback that takes the code as an int and the description as text.
 */
package unnamed;

/**
 * Told how a call closed: its status code and description.
 */
public interface CallCloseListener {
    void onClosed(int code, String description);
}
