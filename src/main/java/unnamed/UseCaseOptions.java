/*
 * Wraps a use case's options bundle. CAPTURE_KIND is the key under which its CaptureKind value is
 * stored.
 */
package unnamed;

/**
 * The configuration of a camera use case: its options (how it captures, CAPTURE_KIND).
 */
public class UseCaseOptions {
    public static final OptionKey CAPTURE_KIND = new OptionKey("camerax.core.useCase.captureType", CaptureKind.class);

    public final OptionsBundle options;

    public UseCaseOptions(OptionsBundle options) {
        this.options = options;
    }
}
