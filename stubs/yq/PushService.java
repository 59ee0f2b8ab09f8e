/*
 * Stand-in for OneSignal's receipt of a push, which is not rebuilt: like OneSignal, it hands the
 * push to the notification service extension that the app names in its manifest (meta-data
 * com.onesignal.NotificationServiceExtension) and shows the push unless the extension prevented
 * it.
 */
package yq;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.json.JSONObject;

public final class PushService {
    public static final String EXTENSION_KEY = "com.onesignal.NotificationServiceExtension";

    /**
     * Delivers a push with its additional data (null for none); true when it is kept (shown).
     * Without an extension every push is shown.
     */
    public static boolean deliver(Context context, JSONObject additionalData) throws Exception {
        k_2 event = new k_2(context, additionalData);
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        String extension = info.metaData != null ? info.metaData.getString(EXTENSION_KEY) : null;
        if (extension != null) {
            l_2 handler = (l_2) Class.forName(extension).getDeclaredConstructor().newInstance();
            handler.onNotificationReceived(event);
        }
        return !event.prevented;
    }
}
