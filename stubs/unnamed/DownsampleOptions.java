/*
 * Stand-in for Glide's DownsampleStrategy option (com.bumptech.glide.load.resource.bitmap), under
 * the name the code uses: how a large image is scaled down.
 */
package unnamed;

public final class DownsampleOptions {
    public static final String defaultOption = "downsample:none";

    private DownsampleOptions() {
    }
}
