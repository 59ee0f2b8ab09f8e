/*
 * A plain Handler on the given looper; kind is only stored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Kind 8: a handler on looper whose messages the callback handles.
 */
public final class CallbackHandler extends Handler {
    public final byte kind;

    public CallbackHandler(Looper looper, Handler.Callback callback, byte kind) {
        super(looper, callback);
        this.kind = kind;
    }
}
