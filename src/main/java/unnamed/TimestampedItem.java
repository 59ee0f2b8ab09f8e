/*
 * SampleBuffer subclass that adds a mutable timestamp, passing mode straight to the superclass.
 */
package unnamed;

public class TimestampedItem extends SampleBuffer {

    public long timestamp;

    public TimestampedItem(int mode) {
        super(mode);
    }
}
