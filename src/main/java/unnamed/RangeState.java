/*
 * Holds a fixed start, end, count and values array together with mutable cursor state; current and
 * lastIndex start at -1, and buffer starts as two ints.
 */
package unnamed;

public final class RangeState {
    public final int count;
    public final int end;
    public final int start;
    public final int[] values;
    public int current;
    public int lastIndex;
    public int[] buffer;

    public RangeState(int start, int end, int count, int[] values) {
        this.start = start;
        this.end = end;
        this.count = count;
        this.values = values;
        this.lastIndex = -1;
        this.current = -1;
        this.buffer = new int[2];
    }
}
