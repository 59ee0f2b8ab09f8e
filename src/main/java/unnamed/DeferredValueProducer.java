/*
 * Lazy view of one path in a data source. value reads the path at call time, and child derives a
 * producer one key deeper over the same source.
 */
package unnamed;

/**
 * Gives the value stored now at a path of a synced database, for server values that depend on
 * it.
 */
public final class DeferredValueProducer {
    public final ReportDataSource source;
    public final DataPath path;

    public DeferredValueProducer(ReportDataSource source, DataPath path) {
        this.source = source;
        this.path = path;
    }

    public Object value() {
        return source.valueAt(path);
    }

    public DeferredValueProducer child(String key) {
        return new DeferredValueProducer(source, (DataPath) path.append(key));
    }
}
