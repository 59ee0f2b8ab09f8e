package unnamed;

/**
 * Base of the message builders; starts from the message type's default instance.
 */
public abstract class ObserverBase {
    public final GeneratedMessage2 defaultInstance;

    public ObserverBase(GeneratedMessage2 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
