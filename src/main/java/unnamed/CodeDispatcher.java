/*
 * Routes a numeric code, with its type and immediacy flag, from a source.
 */
package unnamed;

/**
 * Takes a code from a source, with its type and whether it is handled at once.
 */
public interface CodeDispatcher {
    void dispatch(Object source, int code, int type, boolean immediate);
}
