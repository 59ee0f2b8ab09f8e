/*
 * Stand-in for Play services' cloud messaging callback binder (not served by Maven Central): the
 * service answers through it (transaction 1, an optional Bundle), which completes the call's task.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class MessengerCallback extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.cloudmessaging.internal.ICloudMessagingCallbacks";
    public final MessagingClient client;
    public final TaskCompletionSource task;

    public MessengerCallback(MessagingClient client, TaskCompletionSource task) {
        this.client = client;
        this.task = task;
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        Bundle result = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        task.trySetResult(result);
        return true;
    }
}
