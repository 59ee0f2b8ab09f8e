/*
 * Linear interpolation between two packed ARGB colours.
 */
package unnamed;

/**
 * Mixes two ARGB colours channel by channel.
 */
public final class ColorBlend {
    /**
     * from at fraction 0, to at fraction 1, and in between each channel in proportion: from black
     * to white at 0.5 gives mid grey.
     */
    public static int blend(int from, float fraction, int to) {
        // Alpha is shifted with >>> and every channel is masked with 0xff, so no sign bit leaks
        // in. Each channel is rounded: 0 to 255 at 0.5 gives 128.
        int a = Math.round(((from >>> 24) & 0xff) + (((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * fraction);
        int r = Math.round(((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * fraction);
        int g = Math.round(((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * fraction);
        int b = Math.round((from & 0xff) + ((to & 0xff) - (from & 0xff)) * fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
