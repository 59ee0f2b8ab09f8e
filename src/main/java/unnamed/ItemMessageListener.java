/*
 * Forwards each Handler message to a delegate callback that can be set after construction.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * A loader's message listener (kind 11): hands each message to its callback.
 */
public final class ItemMessageListener implements Handler.Callback {
    public final byte kind;
    public Handler.Callback callback;

    public ItemMessageListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Until a callback is set, messages are reported as unhandled (false), so the Handler
        // falls back to its own handleMessage.
        return callback != null && callback.handleMessage(message);
    }
}
