/*
 * Completes a Tasks TaskCompletionSource from token callbacks. An error fails the task. A token
 * with status 4 that the listener does not consider stale completes the task with a TokenResult
 * built from its start time, end time and text.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenTaskCallback implements TokenCallback {
    public final TaskListener listener;
    public final TaskCompletionSource taskSource;

    public TokenTaskCallback(TaskListener listener, TaskCompletionSource completionSource) {
        this.listener = listener;
        this.taskSource = completionSource;
    }

    @Override
    public final boolean onError(Exception exception) {
        this.taskSource.trySetException(exception);
        return true;
    }

    @Override
    public final boolean onToken(TokenData tokenData) {
        // Tokens with any other status, or that the listener calls stale, are rejected without
        // touching the task.
        if (tokenData.status != 4 || this.listener.isStale(tokenData)) {
            return false;
        }
        String word = tokenData.token;
        if (word == null) {
            Errors.throwNullPointer("Null token");
            return false;
        }
        long startTime = tokenData.startTime;
        long endTime = tokenData.endTime;
        TokenResult result = new TokenResult(startTime, endTime, word);
        // Unlike trySetException, setResult throws if the task has already completed.
        this.taskSource.setResult(result);
        return true;
    }
}
