/*
 * Stand-in for Play services' bound cloud messaging service (not served by Maven Central): the
 * binder calls are made on.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceHandle {
    public final IBinder binder;

    public ServiceHandle(IBinder binder) {
        this.binder = binder;
    }
}
