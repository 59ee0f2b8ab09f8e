/*
 * Stand-in for the proxy of Block Store's restore-credential service, which no registry serves:
 * sends a transaction to the service's binder. Without Play services there is no binder, so
 * nothing answers and the request's task stays open.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CredentialServiceProxy implements CredentialService {
    public final IBinder remote;

    public CredentialServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    public void transact(Parcel data, int code) {
        try {
            if (remote != null) {
                remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
            }
        } catch (RemoteException e) {
            e.getMessage();
        } finally {
            data.recycle();
        }
    }
}
