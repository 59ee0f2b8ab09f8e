/*
 * Stand-in for FirebaseApp.getInstance() under the name the transfer screen gives it.
 */
package unnamed;

public final class AppInstances {
    public static RemoteApp getDefaultApp() {
        return RemoteApp.getDefault();
    }
}
