/*
 * Adds to TokenClient a token fetch that returns a Task of AuthToken.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * A sign-in client that gives the signed-in user's auth token (forceRefresh: a new one, not the
 * one it holds).
 */
public interface Registration extends TokenClient {
    Task<AuthToken> fetchToken(boolean forceRefresh);
}
