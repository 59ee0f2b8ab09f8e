/*
 * Adds a view to its parent and removes it again when the handler gets the matching messages.
 * lastEvent keeps the reason given for the latest hide, and stays -1 until a hide happens.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

/**
 * A message view shown for a while at the bottom of a parent. The display manager shows
 * (message 0) and hides (message 1, arg1 the reason) it through the main-thread handler.
 */
class TransientView(@JvmField val parent: ViewGroup, @JvmField val view: View) {
    @JvmField
    var lastEvent: Int = -1

    fun showView() {
        // Adding a view that already has a parent throws, so a repeated show is ignored.
        if (view.parent == null) {
            parent.addView(view)
        }
    }

    fun hideView(event: Int) {
        lastEvent = event
        parent.removeView(view)
    }

    companion object {
        @JvmField
        val handler: Handler = Handler(Looper.getMainLooper()) { message ->
            when (message.what) {
                0 -> {
                    (message.obj as TransientView).showView()
                    true
                }
                1 -> {
                    (message.obj as TransientView).hideView(message.arg1)
                    true
                }
                else -> false
            }
        }
    }
}
