/*
 * Holds one FrameSource, fixed at construction, for the code that reads frames through it.
 */
package unnamed;

/**
 * The keyframes of an animated value, as a frame is read from them.
 */
public final class FrameWrapper {
    public final FrameSource source;

    public FrameWrapper(FrameSource source) {
        this.source = source;
    }
}
