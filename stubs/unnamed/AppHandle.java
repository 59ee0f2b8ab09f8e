/*
 * Stand-in for the Firebase app handle (FirebaseApp), which no registry serves: its API key, and
 * whether it was deleted.
 */
package unnamed;

public final class AppHandle {
    public final String key;
    public boolean deleted;

    public AppHandle(String key) {
        this.key = key;
    }

    public void checkActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    // The app's name ([DEFAULT] for the default app).
    public String name = "[DEFAULT]";
}
