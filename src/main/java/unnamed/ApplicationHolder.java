/*
 * Gets the application context by reflection on the framework's ActivityThread, for code that has
 * no context passed to it; any reflection failure becomes an IllegalStateException.
 */
package unnamed;

import android.content.Context;

/**
 * The application context of the running process, for code that is handed none.
 */
public final class ApplicationHolder {

    public static Context getContext() {
        try {
            // Calls the static currentApplication method, so invoke gets a null receiver; the
            // result is cast to Context without a null check.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application", e);
        }
    }
}
