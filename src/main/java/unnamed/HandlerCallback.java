/*
 * Handles messages for a Handler. Only message 1 under kind 3 is consumed, by disconnecting the
 * ServiceConnector held as the TaggedPair's secondary.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Kind 3: the keep-alive of a service connection (target a TaggedPair of kind 13): message 1,
 * posted 30 minutes after the last use, lets the connection go.
 */
public final class HandlerCallback implements Handler.Callback {
    public final Object target;
    public final byte kind;

    public HandlerCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (kind == 3 && message.what == 1) {
            ((ServiceConnector) ((TaggedPair) target).secondary).disconnect();
            return true;
        }
        // Returning false lets the Handler pass any other message on to its own handleMessage.
        return false;
    }
}
