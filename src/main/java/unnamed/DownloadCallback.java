package unnamed;

import android.content.SharedPreferences;

/**
 * An app activity as the code hands it to helpers (every BaseActivity is one): the context whose
 * preferences the helpers write.
 */
public interface DownloadCallback {
    SharedPreferences getSharedPreferences(String name, int mode);

    // Activity.recreate (PopupRunnable action 0).
    void recreate();

    /**
     * The signed-in user of the sign-in service, or null.
     */
    default UserAccount getCurrentUser() {
        return com.google.firebase.auth.FirebaseAuth.getInstance().d();
    }
}
