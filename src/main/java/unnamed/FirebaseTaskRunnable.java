/*
 * Runs one of two jobs against a FirebaseMessaging instance, picked by the byte given at
 * construction. With 0 it checks g.e() and i(d()), then calls h(0L) under the instance's lock
 * unless l is set. Any other value sends the g() flag as proxy_retention over IPC when the stored
 * preference is missing or differs, then calls e() if g() holds.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public final class FirebaseTaskRunnable implements Runnable {
    /**
     * 0 selects the first branch of run, and every other value selects the proxy-retention sync.
     */
    public final byte taskType;
    public final FirebaseMessaging messaging;

    public FirebaseTaskRunnable(FirebaseMessaging messaging, byte taskType) {
        this.taskType = taskType;
        this.messaging = messaging;
    }

    @Override
    public final void run() {
        byte taskType = this.taskType;
        FirebaseMessaging messaging = this.messaging;

        switch (taskType) {
        case 0: {
            if (messaging.g.e() && messaging.i(messaging.d())) {
                // Holding the lock on messaging keeps the read of l and the call to h(0L) together
                // against other code synchronized on the same instance.
                synchronized (messaging) {
                    if (!messaging.l) {
                        messaging.h(0L);
                        return;
                    }
                    return;
                }
            }
            return;
        }
        default: {
            Task task;
            Context context = messaging.c;
            ContextInitializer.initialize(context);
            CallbackHolder holder = messaging.d;
            boolean proxyRetention = messaging.g();
            SharedPreferences firebasePrefs = FirebasePrefs.getPreferences(context);
            // contains is checked first because getBoolean's false default cannot tell a missing
            // key from a stored false; e.g. stored true with g() false sends a request.
            if (!firebasePrefs.contains("proxy_retention") || firebasePrefs.getBoolean("proxy_retention", false) != proxyRetention) {
                RpcClient rpcClient = (RpcClient) holder.rpc;
                // Below version code 241100000 the task fails at once with SERVICE_NOT_AVAILABLE,
                // so the success listener is not invoked.
                if (rpcClient.versionInfo.getVersionCode() >= 241100000) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("proxy_retention", proxyRetention);
                    IpcClient ipcClient = IpcClient.getInstance(rpcClient.context);
                    int requestId;
                    synchronized (ipcClient) {
                        // The id is taken and incremented under the IpcClient lock, so concurrent
                        // senders get distinct request ids.
                        requestId = ipcClient.nextRequestId++;
                    }
                    task = ipcClient.send(new SyncRequest(requestId, 4, bundle, (byte) 0));
                } else {
                    task = Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
                }
                task.addOnSuccessListener(new TaskExecutor((byte) 2), new ProxyRetentionListener(context, proxyRetention));
            }
            if (messaging.g()) {
                messaging.e();
                return;
            }
            return;
        }
        }
    }
}
