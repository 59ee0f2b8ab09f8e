/*
 * A value object holding a video's size in pixels and its pixel ratio, fixed at construction.
 */
package unnamed;

/**
 * The size of the video being played, and its pixel ratio.
 */
public final class VideoInfo {
    public final int width;
    public final int height;
    public final float pixelRatio;

    public VideoInfo(int width, int height, float pixelRatio) {
        this.width = width;
        this.height = height;
        this.pixelRatio = pixelRatio;
    }
}
