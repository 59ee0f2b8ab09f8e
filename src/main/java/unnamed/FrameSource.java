/*
 * Implementations answer queries about a keyframe list at a progress; isEmpty tells callers when
 * there are no frames to read.
 */
package unnamed;

/**
 * The keyframes of an animated value: the frame at the current progress, whether the value must
 * be worked out again at a progress, and the progress range the frames cover.
 */
public interface FrameSource {
    boolean isEmpty();

    AnimationFrame getCurrentFrame();

    boolean isValueChanged(float progress);

    boolean isCachedValueEnabled(float progress);

    float getStartDelayProgress();

    float getEndProgress();
}
