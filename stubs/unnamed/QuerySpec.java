/*
 * Stand-in for the Realtime Database's QuerySpec, which no registry serves: a query's path and
 * its parameters.
 */
package unnamed;

public final class QuerySpec {
    public final NodePath path;
    public final QueryBuilder params;

    public QuerySpec(NodePath path, QueryBuilder params) {
        this.path = path;
        this.params = params;
    }
}
