/*
 * Completes a task from a result bundle: error code 0 gives a null result, and any other code
 * gives an ErrorCodeException.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskBundleCallback extends TaskCallback {
    @Override
    public final void onResult(Bundle bundle) {
        super.onResult(bundle);
        // A bundle without the key reads as -2, which counts as a failure.
        int i = bundle.getInt("error.code", -2);
        // trySet calls do not throw if the task has already been completed.
        TaskCompletionSource taskCompletionSource = this.completionSource;
        if (i != 0) {
            taskCompletionSource.trySetException(new ErrorCodeException(bundle.getInt("error.code", -2)));
        } else {
            taskCompletionSource.trySetResult(null);
        }
    }

    public TaskBundleCallback(ServiceClient serviceClient, CallbackTarget callbackTarget, TaskCompletionSource taskCompletionSource) {
        super(serviceClient, callbackTarget, taskCompletionSource);
    }
}
