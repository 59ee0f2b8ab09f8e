/*
 * Identifies a user of the local store by uid string.
 */
package unnamed;

/**
 * A user of the cloud database's local store, by id (the uid its rows are kept under).
 */
public final class UserKey {
    public final String uid;

    public UserKey(String uid) {
        this.uid = uid;
    }
}
