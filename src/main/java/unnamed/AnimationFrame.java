/*
 * One keyframe's start and end values and frames. isConstant compares the two values with equals
 * and treats two nulls as equal.
 */
package unnamed;

/**
 * One keyframe of an animated value: the value it starts and ends at, over which frames.
 */
public class AnimationFrame {
    public Object startValue;
    public Object endValue;
    public float startFrame;
    public Float endFrame;

    /**
     * The value doesn't move over the keyframe.
     */
    public boolean isConstant() {
        return startValue == null ? endValue == null : startValue.equals(endValue);
    }
}
