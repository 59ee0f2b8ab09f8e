/*
 * Stand-in for OneSignal's notification received event (INotificationReceivedEvent), which is
 * not rebuilt, under the obfuscated name the code uses: the context, the push with its additional
 * data, and preventDefault, which keeps the push from being shown.
 */
package yq;

import android.content.Context;

import org.json.JSONObject;

public final class k_2 {
    public final Context context;
    public final Notification notification;
    public boolean prevented;

    public k_2(Context context, JSONObject additionalData) {
        this.context = context;
        this.notification = new Notification(additionalData);
    }

    public Context getContext() {
        return context;
    }

    public Notification getNotification() {
        return notification;
    }

    public void preventDefault() {
        prevented = true;
    }

    /**
     * The push as OneSignal hands it over (INotification): its additional data, null without.
     */
    public static final class Notification {
        public final JSONObject additionalData;

        public Notification(JSONObject additionalData) {
            this.additionalData = additionalData;
        }

        public JSONObject getAdditionalData() {
            return additionalData;
        }
    }
}
