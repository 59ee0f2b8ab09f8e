/*
 * A process-wide store over one private preferences file. getInstance makes it once from the
 * application context. read fetches strings while holding the lock, and readDefaultAccount caches
 * the default account's entry in a field. scopedKey builds keys of the form prefix:id.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The sign-in data kept on the device ("com.google.android.gms.signin"): the default account and
 * its options, by key.
 */
public final class SignInStore {
    public static SignInStore instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;
    public String defaultAccount;

    private SignInStore(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static synchronized SignInStore getInstance(Context context) {
        if (instance == null) {
            // The application context is kept when there is one, so the singleton doesn't hold on
            // to an activity.
            instance = new SignInStore(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public static String scopedKey(String prefix, String id) {
        // For example, prefix "a" and id "7" give "a:7".
        return prefix + ":" + id;
    }

    public String read(String key) {
        // Every read holds the lock; a missing key returns null.
        lock.lock();
        try {
            return prefs.getString(key, null);
        } finally {
            lock.unlock();
        }
    }

    public void readDefaultAccount() {
        defaultAccount = read("defaultGoogleSignInAccount");
    }
}
