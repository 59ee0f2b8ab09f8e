/*
 * Stores each received intent in lastIntent even when no listener is set, then passes the intent
 * to the listener if there is one, so lastIntent holds the newest broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives a status broadcast and hands the intent to its listener.
 */
public class StatusReceiver extends BroadcastReceiver {
    public final ValueConsumer listener;
    public Intent lastIntent;

    public StatusReceiver(ValueConsumer listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        lastIntent = intent;
        if (listener != null) {
            listener.invoke(intent);
        }
    }
}
