package unnamed;

/**
 * Base of the wrappers; keeps the source it was built from.
 */
public abstract class BaseWrapper {
    public final WrapSource source;

    public BaseWrapper(WrapSource source) {
        this.source = source;
    }

    /**
     * A wrapper that keeps its own target and no source.
     */
    public BaseWrapper() {
        this.source = null;
    }
}
