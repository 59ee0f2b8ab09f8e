/*
 * Stand-in for the Realtime Database's DatabaseError, which no registry serves: why a read was
 * cancelled.
 */
package unnamed;

public final class QueryError {
    public final String message;

    public QueryError(String message) {
        this.message = message;
    }
}
