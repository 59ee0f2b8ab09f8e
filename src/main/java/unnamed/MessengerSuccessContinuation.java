/*
 * A shared, stateless continuation for a Bundle result. A Bundle holding the messenger key becomes
 * a null result, while any other Bundle, or a null one, passes through unchanged. Either way the
 * result comes back as an already completed task.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A messenger answer that only names the messenger again carries no data: it becomes null.
 */
public final class MessengerSuccessContinuation implements SuccessContinuation {
    public static final MessengerSuccessContinuation INSTANCE = new MessengerSuccessContinuation();

    @Override
    public Task then(Object result) {
        Bundle bundle = (Bundle) result;
        return Tasks.forResult(bundle != null && bundle.containsKey("google.messenger") ? null : bundle);
    }
}
