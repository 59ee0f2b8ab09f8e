/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * the builder of a stored-value message.
 */
package unnamed;

/**
 * Builds a message (instance); copyOnWrite before changing it.
 */
public abstract class MessageBuilder {
    public Object instance;

    public MessageBuilder() {
    }

    public MessageBuilder(Object message) {
        this.instance = message;
    }

    /**
     * Empty here; protobuf-lite first copies a message that is already built.
     */
    public void copyOnWrite() {
    }

    public Object build() {
        return instance;
    }
}
