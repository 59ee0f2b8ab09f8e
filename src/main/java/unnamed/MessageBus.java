package unnamed;

/**
 * The app's bus (ab2) under the name the vocabulary screen posts on and subscribes to.
 */
public final class MessageBus {
    public static ab2 getDefault() {
        return ab2.b();
    }
}
