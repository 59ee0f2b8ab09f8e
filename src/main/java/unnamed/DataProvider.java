/*
 * One method, get, returns an untyped value that the implementer supplies on each call.
 */
package unnamed;

/**
 * Supplies a value when asked (run, for example, inside a database transaction).
 */
public interface DataProvider {
    Object get();
}
