/*
 * Handles only kind 2 with message 0. For anything else it returns false, so the handler's own
 * handleMessage still runs.
 */
package unnamed

import android.os.Handler
import android.os.Message

/**
 * Handles the messages of an owner's handler; `kind` picks the owner. Kind 2: the display
 * manager (a MultiTaskHandler), whose message 0 is the timeout of a record: a record still
 * current or next is dismissed with event 2 (timed out).
 */
class MessageCallback(@JvmField val owner: Any, @JvmField val kind: Byte) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        if (kind.toInt() != 2 || message.what != 0) {
            return false
        }
        val manager = owner as MultiTaskHandler
        val record = message.obj as DisplayRecord
        // Locks on the manager's first object, so checking third and fourth and cancelling happen
        // as one step. A record that is neither has already moved on and is left alone, and the
        // true return marks the message handled either way.
        synchronized(manager.first!!) {
            if (manager.third === record || manager.fourth === record) {
                manager.cancelRecord(record, 2)
            }
        }
        return true
    }
}
