/*
 * Mutable builder for OffloadSupport that refuses direct or gapless support without base support.
 */
package unnamed;

/**
 * Builds an OffloadSupport; direct or gapless playback needs offload support.
 */
public final class OffloadBuilder {
    public boolean supported;
    public boolean isDirect;
    public boolean isGapless;

    public OffloadSupport build() {
        // For example, supported false with isGapless true throws, while all false builds fine.
        if (!supported && (isDirect || isGapless)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new OffloadSupport(supported, isDirect, isGapless);
    }
}
