/*
 * Both calls return Tasks that have already failed with an IllegalStateException, so every
 * listener sees isSuccessful() false and callers take their failure branch.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the app store's in-app review service: there is no store here, so a review flow
 * can't be had.
 */
public class ReviewClient {
    public Task<Object> requestReviewFlow() {
        return Tasks.forException(new IllegalStateException("No app store review service"));
    }

    public Task<Void> launchReviewFlow(Activity activity, Object reviewInfo) {
        return Tasks.forException(new IllegalStateException("No app store review service"));
    }
}
