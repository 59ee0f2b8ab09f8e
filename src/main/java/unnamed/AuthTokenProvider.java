/*
 * Gets a token Task for the current user from auth.d(). A missing user gives a failed Task. The
 * result goes through ItemCallback with the tokenCounter value at the time of the call, so an
 * answer that arrives after the counter changes can be told apart.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

/**
 * The cloud database's access tokens of the signed-in user. tokenCounter counts the user's
 * changes; a token that comes back after a change is asked for again (ItemCallback).
 */
public class AuthTokenProvider {
    public final FirebaseAuth auth;
    public int tokenCounter;

    public AuthTokenProvider(FirebaseAuth auth) {
        this.auth = auth;
    }

    /**
     * The signed-in user's token (the sign-in stand-in's token is the user's id); it fails while
     * no one is signed in.
     */
    public Task getToken() {
        // Read once, so the token and the user checked for null are the same.
        AuthUser user = auth.d();
        // Both branches finish at once: a TokenResult built from getUid(), or a failure when user
        // is null.
        Task access = user != null ? Tasks.forResult(new TokenResult(user.getUid()))
                : Tasks.forException(new IllegalStateException("No user is signed in"));
        // tokenCounter is captured by value here; incrementing it later does not change the number
        // this Task was started with.
        return access.continueWithTask(new ItemCallback(this, tokenCounter));
    }
}
