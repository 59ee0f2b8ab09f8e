/*
 * Immutable description of offload playback: whether it is supported, and whether it is direct and
 * gapless.
 */
package unnamed;

/**
 * Whether a format can be played offloaded, and if so directly and without gaps.
 */
public final class OffloadSupport {
    /**
     * Shared all-false value for formats that can't be offloaded.
     */
    public static final OffloadSupport NONE = new OffloadSupport(false, false, false);

    public final boolean supported;
    public final boolean isDirect;
    public final boolean isGapless;

    public OffloadSupport(boolean supported, boolean isDirect, boolean isGapless) {
        this.supported = supported;
        this.isDirect = isDirect;
        this.isGapless = isGapless;
    }
}
