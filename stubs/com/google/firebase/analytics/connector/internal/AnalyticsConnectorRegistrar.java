/*
 * Stand-in for Firebase's analytics connector registrar (firebase-analytics, not served), under
 * the obfuscated name the code calls: zza makes the analytics connector of the app's context.
 */
package com.google.firebase.analytics.connector.internal;

import android.content.Context;

import unnamed.AnalyticsConnector;
import unnamed.DependencyContainer;

public final class AnalyticsConnectorRegistrar {
    public static AnalyticsConnector zza(DependencyContainer container) {
        return new AnalyticsConnector((Context) container.get(Context.class));
    }
}
