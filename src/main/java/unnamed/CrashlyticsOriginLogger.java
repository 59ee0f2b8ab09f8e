/*
 * Adapts the breadcrumb logger interface to the in-memory crash log.
 */
package unnamed;

import android.os.Bundle;

/**
 * Logs the crash log's own analytics events (origin "clx") as breadcrumbs of its log.
 */
public final class CrashlyticsOriginLogger implements BreadcrumbLogger {
    public final CrashLog log;

    public CrashlyticsOriginLogger(CrashLog log) {
        this.log = log;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        // The line is timed by the current clock and carries the bundle through its toString,
        // prefixed by the origin "clx" and the event name.
        log.add(System.currentTimeMillis(), "clx " + name + " " + params);
    }
}
