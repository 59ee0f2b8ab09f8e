/*
 * Handles the end of a request for review info: for kind 0 it launches the review flow with the
 * request's result.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Told that a review request finished; kind picks the role. 0: the review flow is shown when it
 * was granted.
 */
public class ReviewCompleteListener implements OnCompleteListener {
    public final Object owner;
    public final ReviewClient client;
    public final Activity activity;
    public final byte kind;

    public ReviewCompleteListener(Object owner, ReviewClient client, Activity activity, byte kind) {
        this.owner = owner;
        this.client = client;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // Other kinds do nothing here; a failed request or a finishing activity stops the launch,
        // and nothing watches the result of the launch.
        if (kind == 0 && task.isSuccessful() && !activity.isFinishing()) {
            client.launchReviewFlow(activity, task.getResult());
        }
    }
}
