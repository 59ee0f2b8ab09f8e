/*
 * An immutable holder for one int signal type, set at construction.
 */
package unnamed;

/**
 * A signal of a call's stream (1: ready to send more).
 */
public final class StreamSignal {
    public final int type;

    public StreamSignal(int type) {
        this.type = type;
    }
}
