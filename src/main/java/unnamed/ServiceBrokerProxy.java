/*
 * Client-side binder proxy that sends a service request, together with a callbacks binder, to a
 * remote service broker in one transaction.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class ServiceBrokerProxy implements IInterface {
    public final IBinder binder;

    public ServiceBrokerProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final void getService(BrokerCallbacks callbacks, ServiceRequest request) {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                // The interface token lets the receiving side check that the call targets the
                // interface it expects.
                obtain.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                obtain.writeStrongBinder(callbacks);
                // The 1 marks the request as present before its fields are written.
                obtain.writeInt(1);
                ParcelHelper.writeToParcel(request, obtain, 0);
                this.binder.transact(46, obtain, obtain2, 0);
                // readException rethrows any exception the remote side wrote into the reply.
                obtain2.readException();
            } finally {
                // Both parcels are recycled whether the transaction succeeds or throws.
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
