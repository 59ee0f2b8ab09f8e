/*
 * Fills a GcTask of kind 6 with the repository as payload and the path as extra.
 */
package unnamed;

/**
 * A place in a synced database that is written to: the database (payload) and the path (extra).
 */
public final class RepoOperation extends GcTask {
    public RepoOperation(SyncRequest repo, DataPath path) {
        super((byte) 6);
        this.payload = repo;
        this.extra = path;
    }
}
