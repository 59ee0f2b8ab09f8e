/*
 * Declares two option keys, each pairing an identifier with the type of value it holds; the
 * private constructor keeps the class static-only.
 */
package unnamed;

/**
 * The options naming a camera use case: its class and its name.
 */
public final class TargetOptions {
    public static final OptionKey TARGET_CLASS = new OptionKey("camerax.core.target.class", Class.class);
    public static final OptionKey TARGET_NAME = new OptionKey("camerax.core.target.name", String.class);

    private TargetOptions() {
    }
}
