/*
 * Lets a caller ask for the user's tokens and hear them back through a listener.
 */
package unnamed;

/**
 * Asked for the signed-in user's token (a fresh one when force); the listener is told it.
 */
public interface TokenRequester {
    void requestTokens(boolean force, ContextHolder listener);
}
