/*
 * Stand-in for the app's Realtime Database (FirebaseDatabase.getInstance()), which no registry
 * serves, under the name the sync code gives it. The data is kept for real in RemoteDatabase.
 */
package unnamed;

public final class FirestoreClient {
    public static FirestoreClient instance;

    public final RemoteDatabase database;

    public FirestoreClient(RemoteDatabase database) {
        this.database = database;
    }

    public static synchronized FirestoreClient getInstance() {
        if (instance == null) {
            instance = new FirestoreClient(RemoteDatabase.getInstance());
        }
        return instance;
    }

    /**
     * The node at path ("v1").
     */
    public DocumentRef collection(String path) {
        return database.reference(path);
    }
}
