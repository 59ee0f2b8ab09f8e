/*
 * Stand-in for Firebase Storage's FileDownloadTask (com.google.firebase.storage), which no
 * registry serves, with the obfuscated member names the code uses: its success listeners (b) and failure
 * listeners (c), each added with m(activity, executor, listener).
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

public final class FileDownloadTask {
    public final ListenerQueue b = new ListenerQueue();
    public final ListenerQueue c = new ListenerQueue();

    public static final class ListenerQueue {
        public final ArrayList<Object> listeners = new ArrayList<>();
        public boolean done;
        public Object result;

        /**
         * Ignores activity and executor: the listener runs on this thread, where Firebase uses the
         * executor and unhooks it when the activity stops.
         */
        public void m(Object activity, Object executor, Object listener) {
            listeners.add(listener);
            if (done) {
                tell(listener);
            }
        }

        public void deliver(Object value) {
            done = true;
            result = value;
            for (Object listener : new ArrayList<>(listeners)) {
                tell(listener);
            }
        }

        public void tell(Object listener) {
            if (listener instanceof OnSuccessListener) {
                ((OnSuccessListener) listener).onSuccess(result);
            } else if (listener instanceof OnFailureListener) {
                ((OnFailureListener) listener).onFailure((Exception) result);
            }
        }
    }
}
