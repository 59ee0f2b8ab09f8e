/*
 * Immutable holder of the untyped data a call answered with; getData returns the field as it is.
 */
package unnamed;

/**
 * The data a cloud function answered with.
 */
public class ResultWrapper {
    public final Object data;

    public ResultWrapper(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
