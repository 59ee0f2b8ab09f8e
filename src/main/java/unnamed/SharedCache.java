/*
 * Holds one Context; instance is volatile, so a cache that one thread publishes is seen fully
 * built by other threads.
 */
package unnamed;

import android.content.Context;

/**
 * The one cache the app shares, made from the application's context the first time it is asked
 * for (ServiceFactory.getShared).
 */
public final class SharedCache {
    public static volatile SharedCache instance;

    public final Context context;

    public SharedCache(Context context) {
        this.context = context;
    }
}
