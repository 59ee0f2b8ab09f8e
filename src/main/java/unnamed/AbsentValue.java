/*
 * Gives one fixed behaviour to every script value that holds nothing: its name is the text form,
 * number the numeric form, false the truth value, and an empty iterator the loop. Its state is
 * final and copy returns the same object, so one instance can be shared everywhere.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A script value that stands for no value (undefined or null): it has no methods, is false, and
 * iterates over nothing.
 */
public abstract class AbsentValue implements ScriptValue {
    public final String name;
    public final double number;

    public AbsentValue(String name, double number) {
        this.name = name;
        this.number = number;
    }

    @Override
    public final ScriptValue invokeMethod(String method, ScriptScope scope, ArrayList args) {
        // Any method call fails with the method and this value's name, for example "Cannot call
        // push on " followed by name.
        throw new IllegalStateException("Cannot call " + method + " on " + this.name);
    }

    @Override
    public final ScriptValue copy() {
        return this;
    }

    @Override
    public final String asString() {
        return this.name;
    }

    @Override
    public final Double asNumber() {
        return this.number;
    }

    @Override
    public final Boolean asBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final Iterator getIterator() {
        return new EmptyIterator();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
