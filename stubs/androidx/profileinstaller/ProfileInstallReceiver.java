/*
 * Stand-in for androidx.profileinstaller's ProfileInstallReceiver; the profile installer is not
 * part of the build: a receiver whose result code says how the install went.
 */
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // This always returns 0 and ignores the intent's action. The library's receiver, by
        // contrast, acts on the action it is sent.
        setResultCode(0);
    }
}
