/*
 * Completes a request for the review flow: on success it launches the flow and hands the launch's
 * end to a TaskResultHandler of kind 3; on failure it hands that same handler the failed request
 * itself.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 6: the store's review flow was asked for (ReviewPromptFragment). When it came, it is
 * launched; its end, or the failure to get it, goes to TaskResultHandler (rating saved, the store
 * listing opened when no flow could be shown).
 */
public final class ReviewFlowListener implements OnCompleteListener {
    public final BaseFragment fragment;
    public final ReviewClient client;
    public final byte kind;

    public ReviewFlowListener(BaseFragment fragment, ReviewClient client, byte kind) {
        this.fragment = fragment;
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        Context context = fragment.getContext();
        // A fragment without a context or an activity, such as one already detached, gets nothing
        // done, and the handler is never called.
        if (context == null || fragment.getActivity() == null) {
            return;
        }
        TaskResultHandler handler = new TaskResultHandler(context, (byte) 3);
        if (task.isSuccessful()) {
            client.launchReviewFlow(fragment.getActivity(), task.getResult()).addOnCompleteListener(handler);
        } else {
            handler.onComplete(task);
        }
    }
}
