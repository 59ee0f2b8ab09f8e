/*
 * Sends a text message tagged with a key to the other side.
 */
package unnamed;

/**
 * Sends a message about a key to the other side.
 */
public interface MessageChannel {
    void send(Object key, String message);
}
