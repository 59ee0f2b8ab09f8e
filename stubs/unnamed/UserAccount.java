/*
 * Stand-in for Firebase Authentication's FirebaseUser (com.google.firebase.auth), which no
 * registry serves, as the helpers take it: the signed-in user's id.
 */
package unnamed;

public interface UserAccount {
    String getUid();

    /**
     * Loads the account again from the service (reload); the stand-in keeps it as it is.
     */
    default com.google.android.gms.tasks.Task<Void> reload() {
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }
}
