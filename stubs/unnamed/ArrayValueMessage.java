/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * a stored array.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayValueMessage {
    public final ArrayList<ValueMessage> values = new ArrayList<>();

    public static ArrayValueBuilder newBuilder() {
        return new ArrayValueBuilder();
    }

    public void addValue(ValueMessage value) {
        values.add(value);
    }
}
