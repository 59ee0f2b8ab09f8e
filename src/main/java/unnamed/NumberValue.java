/*
 * Wraps a Double as a script value. Whole numbers print without a fraction, and the value is true
 * unless it is 0 or NaN. It answers only the toString method.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A script number. As text, a whole number has no fraction ("3", not "3.0"); as a boolean it is
 * false for 0 and NaN.
 */
public final class NumberValue implements ScriptValue {
    public final Double value;

    public NumberValue(Double value) {
        // A null Double becomes NaN, so value is never null for equals and hashCode.
        this.value = value == null ? Double.NaN : value;
    }

    @Override
    public final ScriptValue invokeMethod(String name, ScriptScope scope, ArrayList args) {
        if ("toString".equals(name)) {
            return new StringValue(asString());
        }
        // Any other method name fails; calling foo on 3 gives "3.foo is not a function.".
        throw new IllegalArgumentException(asString() + "." + name + " is not a function.");
    }

    @Override
    public final ScriptValue copy() {
        return new NumberValue(this.value);
    }

    @Override
    public final String asString() {
        double number = this.value;
        // Finite whole numbers below 1e21 in size print as a long, so 3.0 gives "3" and -0.0 gives
        // "0". Values such as 2.5, NaN and infinity go through Double.toString, giving "2.5" and
        // "NaN".
        if (!Double.isInfinite(number) && number == Math.rint(number) && Math.abs(number) < 1.0E21d) {
            return Long.toString((long) number);
        }
        return Double.toString(number);
    }

    @Override
    public final Double asNumber() {
        return this.value;
    }

    @Override
    public final Boolean asBoolean() {
        return !Double.isNaN(this.value) && this.value != 0.0d;
    }

    @Override
    public final Iterator getIterator() {
        return new EmptyIterator();
    }

    @Override
    public final boolean equals(Object obj) {
        // Double.equals makes NaN equal to NaN but 0.0 unequal to -0.0, matching hashCode.
        return obj == this || (obj instanceof NumberValue && ((NumberValue) obj).value.equals(this.value));
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return asString();
    }
}
