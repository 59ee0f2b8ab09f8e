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
     * FirebaseUser.isAnonymous: a user signed in without an account (no e-mail).
     */
    public boolean t() {
        return email == null;
    }
}
