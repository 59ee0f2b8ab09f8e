/*
 * Both default methods throw IllegalStateException, so an implementer overrides only the kind of
 * message it takes, and the other kind fails loudly.
 */
package unnamed;

import android.os.Bundle;

/**
 * Takes messages: a text (a socket's message) or an id with its data.
 */
public interface MessageListener {
    default void onMessage(String message) {
        throw new IllegalStateException("This listener takes no text message");
    }

    default void onMessage(int id, Bundle data) {
        throw new IllegalStateException("This listener takes no message with data");
    }
}
