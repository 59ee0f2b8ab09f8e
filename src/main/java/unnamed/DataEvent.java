/*
 * Pairs a listener registration with the snapshot meant for it. Both fields are public and final,
 * set once in the constructor and read directly.
 */
package unnamed;

/**
 * A change to hand to a registered listener: the registration and the snapshot (a TaggedPayload
 * of tag 17).
 */
public final class DataEvent {
    public final ListenerRegistration registration;
    public final TaggedPayload snapshot;

    public DataEvent(ListenerRegistration registration, TaggedPayload snapshot) {
        this.registration = registration;
        this.snapshot = snapshot;
    }
}
