/*
 * Immutable pair of search text and scope; instances come only from of, since the constructor is
 * private.
 */
package unnamed;

/**
 * A search: its text and its scope.
 */
public final class QueryKey {
    public final String text;
    public final String scope;

    private QueryKey(String text, String scope) {
        this.text = text;
        this.scope = scope;
    }

    public static QueryKey of(String text, String scope) {
        return new QueryKey(text, scope);
    }
}
