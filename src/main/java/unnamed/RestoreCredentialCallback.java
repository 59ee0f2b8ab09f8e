/*
 * Binder that turns a single incoming transaction into the outcome of a Play services Task.
 * Transaction code 1 carries a status int and, when the status is 0, a byte array after it.
 */
package unnamed;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The binder that the credential restore service answers on; kind 1 completes source with the
 * answer's bytes (or fails it with the service's error).
 */
public final class RestoreCredentialCallback extends Binder {
    public final TaskCompletionSource source;
    public final byte kind;

    public RestoreCredentialCallback(TaskCompletionSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Returning false tells the binder that this code was not handled.
        if (code != 1) {
            return false;
        }
        int status = data.readInt();
        if (status == 0) {
            // The trySet calls mean that only the first outcome sticks; a later transaction leaves
            // the task as it is.
            source.trySetResult(data.createByteArray());
        } else {
            source.trySetException(new IllegalStateException("Restore credential failed: " + status));
        }
        return true;
    }
}
