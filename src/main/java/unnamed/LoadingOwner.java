/*
 * Holds one public flag, loading, that callers set and read.
 */
package unnamed;

/**
 * Something that loads; loading is set while it does.
 */
public class LoadingOwner {
    public boolean loading;
}
