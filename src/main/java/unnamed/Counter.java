/*
 * A mutable int box that lets callbacks change a shared count.
 */
package unnamed;

/**
 * A count, from the value it starts at.
 */
public final class Counter {
    public int value;

    public Counter(int value) {
        this.value = value;
    }
}
