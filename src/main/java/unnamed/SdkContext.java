/*
 * A static pass-through that gives SDK helpers the context kept by ApplicationHolder.
 */
package unnamed;

import android.content.Context;

/**
 * The application context the SDK helpers use.
 */
public final class SdkContext {
    private SdkContext() {
    }

    public static Context getApplicationContext() {
        return ApplicationHolder.getContext();
    }
}
