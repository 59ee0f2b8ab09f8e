/*
 * A StoreState that only forwards its version to the superclass.
 */
package unnamed;

/**
 * A read is under way.
 */
public final class LoadingState extends StoreState {
    public LoadingState(int version) {
        super(version);
    }
}
