/*
 * Immutable holder of one long id.
 */
package unnamed;

/**
 * The number the server knows a tagged query by.
 */
public final class QueryTag {
    public final long id;

    public QueryTag(long id) {
        this.id = id;
    }
}
