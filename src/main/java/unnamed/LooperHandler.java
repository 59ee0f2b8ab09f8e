/*
 * Handler bound to a caller-given looper that can mark every message it sends as asynchronous;
 * kind is only stored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A handler on a given looper. Kind 3 is the handler of the ML Kit thread ("MLHandler"); async
 * messages are not held back by the looper's barriers.
 */
public class LooperHandler extends Handler {
    public final byte kind;
    public final boolean async;

    public LooperHandler(Looper looper, byte kind, boolean async) {
        super(looper);
        this.kind = kind;
        this.async = async;
    }

    @Override
    public boolean sendMessageAtTime(Message message, long uptimeMillis) {
        // post and the sendMessage variants all reach this method, so async covers them;
        // sendMessageAtFrontOfQueue does not pass through here.
        if (async) {
            message.setAsynchronous(true);
        }
        return super.sendMessageAtTime(message, uptimeMillis);
    }
}
