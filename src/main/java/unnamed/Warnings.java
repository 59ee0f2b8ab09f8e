/*
 * Logs each distinct warning once per process: set.add is false for a message already seen, and
 * synchronized keeps two threads from both logging it.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Warnings of the animations, each logged once.
 */
public final class Warnings {
    public static final Set<String> logged = new HashSet<>();

    public static synchronized void warn(String message) {
        if (logged.add(message)) {
            Log.w("LOTTIE", message);
        }
    }
}
