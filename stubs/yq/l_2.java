/*
 * Stand-in for OneSignal's notification service extension (INotificationServiceExtension), which
 * is not rebuilt, under the obfuscated name the code uses: the app's handler of an incoming push,
 * named in the manifest (meta-data com.onesignal.NotificationServiceExtension).
 */
package yq;

public interface l_2 {
    void onNotificationReceived(k_2 event);
}
