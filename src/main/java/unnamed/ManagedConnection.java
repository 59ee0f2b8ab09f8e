package unnamed;

import android.content.ServiceConnection;

/**
 * A service connection that manages its own binding; bound and unbound as it is, not through the
 * holder's connection map.
 */
public abstract class ManagedConnection implements ServiceConnection {
}
