/*
 * report keeps the latest status in a static field, overwriting earlier ones, and logs it at
 * verbose level.
 */
package unnamed;

import android.util.Log;

/**
 * The last status a container load reported: 2 loaded, 5 reported in a state that cannot move on.
 */
public final class LoadStatus {
    public static int last;

    public static void report(int status) {
        last = status;
        Log.v("GoogleTagManager", "container load status " + status);
    }
}
