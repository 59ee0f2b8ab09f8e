/*
 * List of samples. add appends and sets head to 0 and both tail and size to the count; trimToSize
 * drops items from the front until at most maxSize remain.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The latest samples of a measure, oldest first; head -1 when it holds none.
 */
public class Buffer3 {
    public final ArrayList items = new ArrayList();
    public int head = -1;
    public int tail;
    public int size;

    public void add(Object sample) {
        items.add(sample);
        tail = items.size();
        head = 0;
        size = items.size();
    }

    // As a bounded cache (ConfigStore): at most maxSize items, the oldest go first.
    public final Object lock = new Object();
    public int maxSize = Integer.MAX_VALUE;

    public void trimToSize(int maxSize) {
        synchronized (lock) {
            while (items.size() > maxSize) {
                items.remove(0);
            }
            size = items.size();
            tail = size;
            // head returns to -1 only when trimming empties the list, for example with
            // trimToSize(0).
            head = size > 0 ? 0 : -1;
        }
    }
}
