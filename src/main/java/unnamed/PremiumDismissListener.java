/*
 * Handler callback that forwards each message to the callback held by the target
 * LearningLoaderTask's presenter and reports whether that callback handled it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * One class for several callbacks; kind picks the role. 16: the messages of a learning loader
 * (target its LearningLoaderTask) go on to the callback its presenter holds.
 */
public final class PremiumDismissListener implements Handler.Callback {
    public final Object target;
    public final byte kind;

    public PremiumDismissListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        PresenterHolder presenter = ((LearningLoaderTask) target).presenter;
        // Returns false when no presenter is set, so the handler falls back to its own
        // handleMessage. presenter.callback must implement Handler.Callback.
        return presenter != null && ((Handler.Callback) presenter.callback).handleMessage(message);
    }
}
