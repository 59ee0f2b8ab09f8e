/*
 * Mutable holder of one Android handler Message, kept for reuse between handoffs.
 */
package unnamed;

import android.os.Message;

/**
 * A reusable holder of a handler message, handed out by MessageHelper.
 */
public final class PooledMessage {
    public Message message;
}
