/*
 * Passes its options bundle straight to UseCaseOptions and adds nothing of its own.
 */
package unnamed;

/**
 * The configuration of the use case that shares one camera stream among others.
 */
public final class SharedStreamOptions extends UseCaseOptions {
    public SharedStreamOptions(OptionsBundle options) {
        super(options);
    }
}
