/*
 * Abstract root of the results; a subclass may return null for its size.
 */
package unnamed;

/**
 * Base type of the results; each reports its size, or null when it has none.
 */
public abstract class ResultBase {
    public abstract Integer getSize();
}
