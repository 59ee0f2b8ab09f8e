/*
 * Stand-in for Glide's DiskCacheStrategy (com.bumptech.glide.load.engine), under the name the
 * code uses: the cache option a request applies.
 */
package unnamed;

public final class CacheStrategies {
    public static final String defaultStrategy = "cache:automatic";

    private CacheStrategies() {
    }
}
