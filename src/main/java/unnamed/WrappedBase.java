package unnamed;

/**
 * What a BaseWrapperDelegate delegate is built on.
 */
public interface WrappedBase {
}
