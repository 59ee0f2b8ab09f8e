/*
 * Binder proxy whose sendRequest takes a Parcel from the base class, writes the RequestData into
 * it and passes it to performTransaction.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteCallProxy extends BaseBinderProxy implements RemoteService {
    public RemoteCallProxy(IBinder iBinder, String str, byte c) {
        super(iBinder, str, c);
    }

    @Override
    public final void sendRequest(RequestData request) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelHelper.writeParcelable(parcel, request);
        performTransaction(parcel);
    }
}
