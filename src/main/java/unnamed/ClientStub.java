/*
 * Client end of a binder interface. Callers fill a parcel, and transact sends it under a code and
 * rethrows any exception the service wrote into the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The client side of a remote service: sends a call's parcel over the service's binder.
 */
public class ClientStub implements ClientBinder {
    public final IBinder remote;

    public ClientStub(IBinder remote) {
        this.remote = remote;
    }

    /**
     * Takes ownership of data: both parcels are recycled in finally, even on failure.
     */
    public void transact(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
