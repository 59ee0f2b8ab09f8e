/*
 * Broadcast receiver that acts on the first broadcast only: the compare-and-set on the shared
 * AtomicBoolean lets a single call through, even across receivers that share the flag. That call
 * unregisters the receiver and builds a Job whose callback wraps the listener. The Job runs on the
 * executor and is handed to the completer.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OneShotReceiver extends BroadcastReceiver {
    public final AtomicBoolean called;
    public final Context context;
    public final Completer callback;
    public final InfoClickListener listener;
    public final Executor executor;

    public OneShotReceiver(AtomicBoolean atomicBoolean, Context context, Completer completer, InfoClickListener listener, Executor executor) {
        super();
        this.called = atomicBoolean;
        this.context = context;
        this.callback = completer;
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.called.compareAndSet(false, true)) {
            Context context2 = this.context;
            try {
                context2.unregisterReceiver(this);
            } catch (IllegalArgumentException unused) {
            }
            Completer completer = this.callback;
            InfoClickListener infoClickListener = this.listener;
            Executor executor = this.executor;
            Job job = new Job();
            job.callback = new JobCallback(job, infoClickListener);
            executor.execute(job);
            completer.submit(job);
        }
    }
}
