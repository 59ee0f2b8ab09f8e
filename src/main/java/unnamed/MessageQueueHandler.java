/*
 * Delivers queued events to subscribers on the handler's looper thread. enqueue adds a post and
 * sends a handler message only when no drain is pending. handleMessage then drains posts in
 * batches of about 10 ms and sends itself a new message between batches, so other work on the
 * looper can run. The active flag, guarded by this object's lock, keeps a second message from
 * being sent while a drain is pending.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public final class MessageQueueHandler extends Handler {

    public boolean active;

    public final EventBus eventBus;

    public final PostQueue queue;

    public MessageQueueHandler(EventBus eventBus, Looper looper) {
        super(looper);
        this.eventBus = eventBus;
        this.queue = new PostQueue((byte) 9, false);
    }

    public final void enqueue(SubscriberEntry subscription, Object event) {
        QueuedPost post = QueuedPost.obtain(subscription, event);
        synchronized (this) {
            this.queue.add(post);
            // Only the first post after the queue went idle sends a message; later posts wait for
            // the pending drain.
            if (!this.active) {
                this.active = true;
                if (!sendMessage(obtainMessage())) {
                    throw new HandlerException("Could not send handler message", (byte) 4);
                }
            }
        }
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            long jUptimeMillis = SystemClock.uptimeMillis();
            do {
                QueuedPost post = this.queue.poll();
                if (post == null) {
                    // This re-check under the lock pairs with enqueue: a post added after the
                    // first poll is still found here, and active is cleared only when none
                    // remains, so no post is left without a scheduled drain.
                    synchronized (this) {
                        post = this.queue.poll();
                        if (post == null) {
                            this.active = false;
                            return;
                        }
                    }
                }
                this.eventBus.invokeSubscriber(post);
            } while (SystemClock.uptimeMillis() - jUptimeMillis < 10L);
            if (!sendMessage(obtainMessage())) {
                throw new HandlerException("Could not send handler message", (byte) 4);
            }
        } catch (Throwable th) {
            // Clearing active on failure lets the next enqueue schedule a new drain.
            this.active = false;
            throw th;
        }
        // Rescheduled: keep the handler marked as active
        this.active = true;
    }
}
