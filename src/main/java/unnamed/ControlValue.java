/*
 * A script value that stands for a control-flow signal and is known only by its name. It can be
 * shown as text and iterated, which yields nothing. Calling a method on it, or reading it as a
 * number or boolean, throws IllegalStateException. copy returns the same instance, so one signal
 * object is shared.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A control-flow signal (continue, break or return); it is no value, so it converts to nothing.
 */
public final class ControlValue implements ScriptValue {
    public final String name;

    public ControlValue(String name) {
        this.name = name;
    }

    @Override
    public final ScriptValue invokeMethod(String method, ScriptScope scope, ArrayList args) {
        // Every method name is refused, whatever the arguments.
        throw new IllegalStateException("Cannot call " + method + " on the " + this.name + " signal");
    }

    @Override
    public final ScriptValue copy() {
        // name is final and is the only state, so the instance itself can serve as its copy.
        return this;
    }

    @Override
    public final String asString() {
        // asString and toString both give the bare name, such as "break".
        return this.name;
    }

    @Override
    public final Double asNumber() {
        throw new IllegalStateException("The " + this.name + " signal is not a number");
    }

    @Override
    public final Boolean asBoolean() {
        throw new IllegalStateException("The " + this.name + " signal is not a boolean");
    }

    @Override
    public final Iterator getIterator() {
        // A loop over a signal runs zero times.
        return new EmptyIterator();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
