/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * the transform that adds to a field.
 */
package unnamed;

public final class IncrementTransform {
    public final ValueMessage operand;

    public IncrementTransform(ValueMessage operand) {
        this.operand = operand;
    }
}
