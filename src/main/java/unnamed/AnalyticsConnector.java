/*
 * Keeps one listener per origin and sends events to Firebase Analytics, each tagged with its
 * origin under the "_o" parameter.
 */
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

    /**
     * Registers listener for origin's events; the handle is its origin. An origin has one
     * listener: a second registration gets no handle (null).
     */
    public Object register(String origin, Object listener) {
        // putIfAbsent makes the check and the insert one atomic step, so of two concurrent
        // registrations for the same origin only one gets a handle; a null origin or listener
        // throws NullPointerException.
        if (listeners.putIfAbsent(origin, listener) != null) {
            return null;
        }
        return origin;
    }

    public void logEvent(String origin, String name, Bundle params) {
        // Copying leaves the caller's bundle untouched; an "_o" already in params is overwritten.
        Bundle withOrigin = params != null ? new Bundle(params) : new Bundle();
        withOrigin.putString("_o", origin);
        FirebaseAnalytics.getInstance(context).logEvent(name, withOrigin);
    }
}
