/*
 * Lifecycle callbacks that turn the shared inBackground flag back off and call the monitor's
 * onForeground once for each return to the foreground. The created, started and resumed callbacks
 * all try, since whichever runs first should report. The atomic compare-and-set lets only that
 * first one through. The pause, stop, save and destroy callbacks do nothing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The app's activities as the connectivity monitor (KeyClickAction kind 6) follows them: the first
 * one started after the app went to the background (inBackground, set by MemoryCallbacks) brings
 * it to the foreground.
 */
class ForegroundCallbacks(val monitor: KeyClickAction, val inBackground: java.util.concurrent.atomic.AtomicBoolean) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // compareAndSet succeeds only while the flag is true: after a background period, created,
        // then started, then resumed call onForeground once.
        if (inBackground.compareAndSet(true, false)) {
            monitor.onForeground()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (inBackground.compareAndSet(true, false)) {
            monitor.onForeground()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (inBackground.compareAndSet(true, false)) {
            monitor.onForeground()
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
