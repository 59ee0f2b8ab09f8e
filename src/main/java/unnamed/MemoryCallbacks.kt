/*
 * Listens to the system's memory callbacks and acts only on TRIM_MEMORY_UI_HIDDEN, which the
 * platform sends once all of the app's UI is hidden, by setting the shared inBackground flag.
 * Configuration changes and low-memory calls are ignored. The flag is atomic because other code
 * reads and clears it.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.content.res.Configuration

/**
 * Kind 0: tells the connectivity monitor the app went to the background (its UI hidden):
 * inBackground is set, and the next activity to start brings it back (ForegroundCallbacks).
 */
class MemoryCallbacks(val inBackground: java.util.concurrent.atomic.AtomicBoolean, val kind: Byte) : ComponentCallbacks2 {
    override fun onTrimMemory(level: Int) {
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            inBackground.set(true)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    @Deprecated("as ComponentCallbacks")
    override fun onLowMemory() {
    }
}
