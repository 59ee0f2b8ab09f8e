/*
 * Builds a Frame from an Input and a length; reset does nothing by default.
 */
package unnamed;

public interface FrameFactory {
    Frame create(Input input, long length);

    default void reset() {}
}
