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
}
