/*
 * Takes one event name and its parameter bundle per call.
 */
package unnamed;

import android.os.Bundle;

/**
 * Takes an analytics event (its name and parameters) as a breadcrumb of the crash log.
 */
public interface BreadcrumbLogger {
    void logEvent(String name, Bundle params);
}
