/*
 * A BaseSource built entirely by the superclass from the given WrapperArgs.
 */
package unnamed;

public final class WrappedSource extends BaseSource {
    public WrappedSource(WrapperArgs builder) {
        super(builder);
    }

}
