/*
 * Passes a finished task's result on to a waiting holder. Every result is read as an AuthToken,
 * and its access token completes the holder.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * A task's success for the holder waiting on it; kind 0 an auth token (TaggedHolder 6's
 * requestTokens): the holder completes with its access token.
 */
public final class SuccessHandler implements OnSuccessListener<Object> {
    public final ContextHolder holder;
    public final byte kind;

    public SuccessHandler(ContextHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        AuthToken token = (AuthToken) result;
        // A null result completes the holder with null instead of failing.
        holder.complete(token == null ? null : token.accessToken);
    }
}
