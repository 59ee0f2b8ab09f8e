package unnamed;

/**
 * Base of the value sources; keeps the arguments it was built from.
 */
public abstract class BaseSource {
    public final WrapperArgs args;

    public BaseSource(WrapperArgs args) {
        this.args = args;
    }
}
