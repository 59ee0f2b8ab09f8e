/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * the builder of a stored array.
 */
package unnamed;

public final class ArrayValueBuilder extends MessageBuilder {
    public ArrayValueBuilder() {
        instance = new ArrayValueMessage();
    }
}
