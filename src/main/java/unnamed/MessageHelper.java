/*
 * Wraps an Android Handler and hands out PooledMessage wrappers whose message field is filled by
 * the matching Handler.obtainMessage overload. Wrappers are taken from a static pool shared by all
 * instances when it has any, otherwise a new one is created.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class MessageHelper {
    /**
     * Shared by every instance; obtain reads and removes from it only while synchronized on the
     * list itself.
     */
    public static final ArrayList pool = new ArrayList(50);
    public final Handler handler;

    public MessageHelper(Handler handler) {
        this.handler = handler;
    }

    /**
     * Removing the last element avoids shifting the rest of the list; an empty pool yields a fresh
     * wrapper.
     */
    public static PooledMessage obtain() {
        synchronized (pool) {
            if (pool.isEmpty()) {
                return new PooledMessage();
            }
            return (PooledMessage) pool.remove(pool.size() - 1);
        }
    }

    public final PooledMessage obtainMessage(int what) {
        PooledMessage msg = obtain();
        msg.message = this.handler.obtainMessage(what);
        return msg;
    }

    public final PooledMessage obtainMessageWithObj(int what, Object obj) {
        PooledMessage msg = obtain();
        msg.message = this.handler.obtainMessage(what, obj);
        return msg;
    }

    public final void post(Runnable runnable) {
        this.handler.post(runnable);
    }

    public final void removeMessages(int what) {
        Checks.checkArgument(what != 0);
        this.handler.removeMessages(what);
    }

    public final PooledMessage obtainMessageArgs(int what, int arg1, int arg2) {
        PooledMessage msg = obtain();
        msg.message = this.handler.obtainMessage(what, arg1, arg2);
        return msg;
    }

    public final void sendEmpty(int i) {
        this.handler.sendEmptyMessage(i);
    }
}
