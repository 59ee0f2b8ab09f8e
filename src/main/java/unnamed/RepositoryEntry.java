/*
 * Immutable wrapper of one long id, read back unchanged through getResourceId.
 */
package unnamed;

/**
 * An entry of a repository: the resource (a sound or picture id) it stands for.
 */
public final class RepositoryEntry {
    public final long resourceId;

    public RepositoryEntry(long resourceId) {
        this.resourceId = resourceId;
    }

    public long getResourceId() {
        return resourceId;
    }
}
