/*
 * Holds one AtomicBoolean that starts false and is read and changed atomically across threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A switch that can be read and set from any thread; off until set.
 */
public final class FlagState {
    public final AtomicBoolean state = new AtomicBoolean(false);
}
