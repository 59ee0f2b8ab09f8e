/*
 * Stand-in for the logger the push handler writes to (obfuscated ui.h_2), which is not rebuilt:
 * b() is the shared logger, h(tag, message) a debug line in the system log.
 */
package ui;

import android.util.Log;

public final class h_2 {
    public static h_2 instance;

    public static synchronized h_2 b() {
        if (instance == null) {
            instance = new h_2();
        }
        return instance;
    }

    public void h(String tag, String message) {
        Log.d(tag, message);
    }
}
