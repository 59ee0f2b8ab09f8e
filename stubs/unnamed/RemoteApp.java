/*
 * Stand-in for the default FirebaseApp, which no registry serves: the app the stand-in
 * databases belong to.
 */
package unnamed;

public final class RemoteApp {
    public static final RemoteApp DEFAULT = new RemoteApp();

    private RemoteApp() {
    }

    public static RemoteApp getDefault() {
        return DEFAULT;
    }
}
