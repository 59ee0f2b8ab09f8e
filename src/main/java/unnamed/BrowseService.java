/*
 * Base media browser service that keys each connected client's ConnectionRecord by the client's
 * binder, one record per binder.
 */
package unnamed;

import android.app.Service;
import android.os.IBinder;

import java.util.HashMap;

/**
 * A media browser service: the clients connected to it, by their binder.
 */
public abstract class BrowseService extends Service {
    public final HashMap<IBinder, ConnectionRecord> connections = new HashMap<>();
}
