/*
 * A single call on the container's service, which may fail with RemoteException.
 */
package unnamed;

import android.os.RemoteException;

/**
 * The service side of the tag container: told when the container is loaded.
 */
public interface ContainerBinder {
    void notifyLoaded() throws RemoteException;
}
