package unnamed;

/**
 * A delegate over a base; a wrapper can be built from it.
 */
public abstract class BaseWrapperDelegate implements WrapSource {
    public final WrappedBase base;

    public BaseWrapperDelegate(WrappedBase base) {
        this.base = base;
    }
}
