/*
 * Stand-in for Firebase Authentication's FirebaseUser under the name the transfer screen gives
 * it: the signed-in user's id. AuthUser is one.
 */
package unnamed;

public interface FirebaseSession {
    String getUid();
}
