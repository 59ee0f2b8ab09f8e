/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * which database of which project.
 */
package unnamed;

public final class DatabaseIdentifier {
    public final String projectId;
    public final String databaseName;

    public DatabaseIdentifier(String projectId, String databaseName) {
        this.projectId = projectId;
        this.databaseName = databaseName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseIdentifier && ((DatabaseIdentifier) other).projectId.equals(projectId)
                && ((DatabaseIdentifier) other).databaseName.equals(databaseName);
    }

    @Override
    public int hashCode() {
        return projectId.hashCode() * 31 + databaseName.hashCode();
    }
}
