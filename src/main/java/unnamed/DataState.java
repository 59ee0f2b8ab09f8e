/*
 * Adds the value to the version number that StoreState keeps; both are set once in the
 * constructor.
 */
package unnamed;

/**
 * The value read or written last.
 */
public final class DataState extends StoreState {
    public final Object value;

    public DataState(Object value, int version) {
        super(version);
        this.value = value;
    }
}
