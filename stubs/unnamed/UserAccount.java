/*
 * Stand-in for Firebase Authentication's FirebaseUser (com.google.firebase.auth), which no
 * registry serves, as the helpers take it: the signed-in user's id.
 */
package unnamed;

public interface UserAccount {
    String getUid();
}
