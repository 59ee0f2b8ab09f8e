/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * stored targets turned into queries.
 */
package unnamed;

/**
 * Reads the query of a stored target.
 */
public final class ProtoDecoder {
    /**
     * A query of a collection path.
     */
    public static final class Query {
        public final String path;

        public Query(String path) {
            this.path = path;
        }

        /**
         * The text that names the query among all others.
         */
        public String canonicalId() {
            // The filter and order parts are fixed, since this query keeps only a path; Firestore
            // builds them from the query's filters, orders and limit.
            return path + "|f:|ob:__name__asc";
        }
    }

    /**
     * A target: its query.
     */
    public static final class Target {
        public final Query query;

        public Target(Query query) {
            this.query = query;
        }
    }

    public Target decodeTarget(TargetProto proto) {
        return new Target(new Query(proto.path));
    }
}
