/*
 * Keeps the three credential strings, all final.
 */
package unnamed;

/**
 * A sign-in provider's credential (its id, and the token it gave), handed back when a sign-in
 * needs the user to link or confirm.
 */
public class ProviderCredential {
    public final String providerId;
    public final String accessToken;
    /**
     * Used together with the provider id when a sign-in must be finished.
     */
    public final String pendingToken;

    public ProviderCredential(String providerId, String accessToken, String pendingToken) {
        this.providerId = providerId;
        this.accessToken = accessToken;
        this.pendingToken = pendingToken;
    }
}
