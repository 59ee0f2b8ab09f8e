/*
 * Holds a read-only view of evaluated properties together with a value to push after evaluation,
 * and prints both.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EvaluatedProperties {
    public final Map properties;
    public final EvaluatedValue pushAfterEvaluate;

    public EvaluatedProperties(HashMap properties, EvaluatedValue pushAfterEvaluate) {
        // Wraps the map rather than copying it, so later changes to the passed HashMap still show
        // through this field.
        this.properties = Collections.unmodifiableMap(properties);
        this.pushAfterEvaluate = pushAfterEvaluate;
    }

    @Override
    public final String toString() {
        String str = "Properties: ";
        String value1 = String.valueOf(this.properties);
        String strConcat = str.concat(value1);
        String str2 = " pushAfterEvaluate: ";
        String value2 = String.valueOf(this.pushAfterEvaluate);
        return strConcat + str2 + value2;
    }
}
