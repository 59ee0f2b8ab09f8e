/*
 * Stand-in for Firebase In-App Messaging's auto-dismiss of a message (its timer's task), which
 * no registry serves: the display and the activity the message shows in.
 */
package unnamed;

import android.app.Activity;

public final class DismissTask {
    public final NetworkRequestInterceptor interceptor;
    public final Activity activity;

    public DismissTask(NetworkRequestInterceptor interceptor, Activity activity) {
        this.interceptor = interceptor;
        this.activity = activity;
    }
}
