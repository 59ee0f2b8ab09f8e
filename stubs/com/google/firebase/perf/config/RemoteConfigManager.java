/*
 * Stand-in for Firebase Performance's RemoteConfigManager (com.google.firebase.perf.config), which
 * no registry serves: the performance settings of the remote config. It keeps when they were last
 * fetched; a failed fetch (a) clears that time, so that the next read fetches again.
 */
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    public static RemoteConfigManager instance;

    // When the settings were last fetched (0: never, so the next read fetches).
    public long lastFetchMillis;

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    /**
     * A fetch of the settings failed: the next read fetches again.
     */
    public static void a(RemoteConfigManager manager, Exception exception) {
        manager.lastFetchMillis = 0L;
    }
}
