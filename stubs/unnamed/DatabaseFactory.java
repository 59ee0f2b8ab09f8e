/*
 * Stand-in for FirebaseDatabase.getInstance(app, url).getReference() under the name the transfer
 * screen gives it: the root of the database at url.
 */
package unnamed;

public final class DatabaseFactory {
    public static DatabaseRef getInstance(RemoteApp app, String url) {
        return new DatabaseRef(new ClientRef(RemoteDatabase.getInstance(app, url)), new OptionsRef(""));
    }
}
