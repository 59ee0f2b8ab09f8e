/*
 * A main-looper Handler whose kind picks its role; only kind 4 does anything, passing each message
 * to listener as a Handler.Callback. onMessage wraps a socket's text as message 0 carrying the
 * text, so the text is handled on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A main-thread handler; kind picks the role. Kind 4 hands a loader's messages (a LearningMessage
 * under "LearningItem") to listener.
 */
public final class MessageHandler extends Handler {
    public final byte kind;
    public Object listener;

    public MessageHandler(byte kind) {
        super(Looper.getMainLooper());
        this.kind = kind;
    }

    /**
     * A socket's text message, handed to the main thread as a message (obj: the text).
     */
    public void onMessage(String message) {
        obtainMessage(0, message).sendToTarget();
    }

    @Override
    public final void handleMessage(Message message) {
        switch (kind) {
            case 4:
                // With no listener set the message is dropped, and every other kind drops it as
                // well.
                if (listener != null) {
                    ((Handler.Callback) listener).handleMessage(message);
                }
                return;
        }
    }
}
