/*
 * Single-method callback that sends whatever answer its implementer holds.
 */
package unnamed;

/**
 * Sends the answer it holds (TaskRunner2 kind 7).
 */
public interface ResponseSender {
    void send();
}
