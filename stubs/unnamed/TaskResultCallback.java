/*
 * Stand-in for the binder callback of a Play services call (kind 0: Block Store's restore), which
 * no registry serves: what the service answers completes the task source.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultCallback extends Binder {
    public final TaskCompletionSource source;
    public final byte kind;

    public TaskResultCallback(TaskCompletionSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        Bundle answer = data.readBundle(getClass().getClassLoader());
        source.trySetResult(answer);
        return true;
    }
}
