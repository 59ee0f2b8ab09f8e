/*
 * A callback that receives a list of values filed under a string key.
 */
package unnamed;

import java.util.List;

/**
 * Takes a list of values under a key.
 */
public interface KeyedListSink {
    void deliver(String key, List values);
}
