/*
 * Stores the WrapperArgs given at construction for subclasses to read; the reference never
 * changes.
 */
package unnamed;

/**
 * Base of the call wrappers; keeps the arguments it was built from.
 */
public abstract class AbstractCallWrapper {
    public final WrapperArgs args;

    public AbstractCallWrapper(WrapperArgs args) {
        this.args = args;
    }
}
