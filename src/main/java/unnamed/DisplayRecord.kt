/*
 * Holds the callback weakly, so a queued record does not keep the message's view alive; once the
 * callback is collected, callbackRef.get() returns null.
 */
package unnamed

import java.lang.ref.WeakReference

/**
 * A transient message waiting for or in its turn on screen: how long it stays (ms; -1 short, 0
 * long, -2 until dismissed), its callback (weakly held) and whether its timeout is paused.
 */
class DisplayRecord(@JvmField var duration: Int, callback: DisplayCallback) {
    @JvmField
    val callbackRef: WeakReference<DisplayCallback> = WeakReference(callback)
    @JvmField
    var paused: Boolean = false
}
