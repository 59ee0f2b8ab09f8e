/*
 * Stand-in for a signed-in Firebase Authentication user (FirebaseUser), which no registry
 * serves: the user's id and e-mail.
 */
package unnamed;

public final class AuthUser implements UserAccount, FirebaseSession {
    public final String uid;
    public final String email;

    public AuthUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    /**
     * FirebaseUser.getIdToken: with no token service here, the stand-in's ID token is the
     * user's id.
     */
    public com.google.android.gms.tasks.Task<TokenResult> fetchToken() {
        return com.google.android.gms.tasks.Tasks.forResult(new TokenResult(uid));
    }

    /**
     * FirebaseUser.isAnonymous: a user signed in without an account (no e-mail).
     */
    public boolean t() {
        return email == null;
    }
}
