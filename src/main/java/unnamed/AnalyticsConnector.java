package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Hands events of the app's parts (origin, e.g. "clx" for crash reports) to the analytics.
 */
public class AnalyticsConnector {
    public final Context context;
    // The listeners registered for an origin's events ("fiam": in-app messaging), by origin.
    public final java.util.concurrent.ConcurrentHashMap listeners = new java.util.concurrent.ConcurrentHashMap();

    public AnalyticsConnector(Context context) {
        this.context = context;
    }

    public void logEvent(String origin, String name, Bundle params) {
        Bundle withOrigin = params != null ? new Bundle(params) : new Bundle();
        withOrigin.putString("_o", origin);
        FirebaseAnalytics.getInstance(context).logEvent(name, withOrigin);
    }
}
