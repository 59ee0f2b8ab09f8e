/*
 * Copy-on-write base for message builders. instance starts as the shared default, and copyOnWrite
 * makes a private copy once before the first change. build hands out instance and marks it shared
 * again, so the next change copies rather than altering the built message.
 */
package unnamed;

/**
 * Base of the message builders; starts from the message type's default instance.
 */
public abstract class ObserverBase {
    public final GeneratedMessage2 defaultInstance;

    public ObserverBase(GeneratedMessage2 defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
    }

    // The message being built; shared with the default instance or a built message until the
    // first copyOnWrite.
    public GeneratedMessage2 instance;
    private boolean shared = true;

    public void copyOnWrite() {
        if (shared) {
            instance = instance.copy();
            shared = false;
        }
    }

    public GeneratedMessage2 build() {
        shared = true;
        return instance;
    }
}
