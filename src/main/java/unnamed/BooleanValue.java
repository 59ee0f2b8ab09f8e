/*
 * Immutable boolean for the script runtime. It converts to "true" or "false", to 1.0 or 0.0, and
 * to itself, iterates as empty, and equals any BooleanValue holding the same value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A script boolean; its only method is toString.
 */
public final class BooleanValue implements ScriptValue {
    public final boolean value;

    public BooleanValue(Boolean value) {
        // A null Boolean becomes false.
        this.value = value == null ? false : value.booleanValue();
    }

    @Override
    public final ScriptValue invokeMethod(String name, ScriptScope scope, ArrayList args) {
        if ("toString".equals(name)) {
            return new StringValue(asString());
        }
        // Any other method name fails, for example with "true.foo is not a function."
        throw new IllegalArgumentException(asString() + "." + name + " is not a function.");
    }

    @Override
    public final ScriptValue copy() {
        return new BooleanValue(this.value);
    }

    @Override
    public final String asString() {
        return Boolean.toString(this.value);
    }

    @Override
    public final Double asNumber() {
        return this.value ? 1.0d : 0.0d;
    }

    @Override
    public final Boolean asBoolean() {
        return this.value;
    }

    @Override
    public final Iterator getIterator() {
        return new EmptyIterator();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof BooleanValue && ((BooleanValue) obj).value == this.value);
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, which compares only the value.
        return Boolean.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return asString();
    }
}
