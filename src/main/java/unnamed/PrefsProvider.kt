/*
 * Function object that returns the inbound_links preferences of the application context each time
 * it is invoked; INSTANCE is one shared provider.
 */
package unnamed

import android.content.SharedPreferences

/**
 * Gives the preferences where the links the app was opened with are kept ("inbound_links"), in the
 * application context; LazyValue reads them once.
 */
class PrefsProvider : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        // Mode 0 is MODE_PRIVATE. Using the application context means no activity is held.
        return SdkContext.getApplicationContext().getSharedPreferences("inbound_links", 0)
    }

    companion object {
        val INSTANCE = PrefsProvider()
    }
}
