/*
 * Holds only its mode, fixed at construction; no data buffer is kept in this class.
 */
package unnamed;

/**
 * A buffer of sample data; mode says how its data buffer is replaced when it is too small.
 */
public class SampleBuffer {
    public final int mode;

    public SampleBuffer(int mode) {
        this.mode = mode;
    }
}
