/*
 * A one-method interface that returns its held data as an untyped Object.
 */
package unnamed;

/**
 * Hands out the data it holds.
 */
public interface DataAccess {
    Object getData();
}
