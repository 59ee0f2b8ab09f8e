/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * FieldValue.increment(n).
 */
package unnamed;

public final class IncrementSentinel extends FieldValueSentinel {
    public final Comparable operand;

    public IncrementSentinel(Comparable operand) {
        this.operand = operand;
    }

    @Override
    public String getMethodName() {
        return "FieldValue.increment";
    }
}
