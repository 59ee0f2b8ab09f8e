/*
 * Contract for values in a script interpreter: method calls, copying, and conversion to string,
 * number, boolean and iterator. Shared constants cover undefined, null, the two booleans, the
 * empty string and the continue, break and return control signals.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface ScriptValue {
    UndefinedValue UNDEFINED = new UndefinedValue();
    NullValue NULL = new NullValue();
    ControlValue CONTINUE = new ControlValue("continue");
    ControlValue BREAK = new ControlValue("break");
    ControlValue RETURN = new ControlValue("return");
    BooleanValue TRUE = new BooleanValue(Boolean.TRUE);
    BooleanValue FALSE = new BooleanValue(Boolean.FALSE);
    StringValue EMPTY_STRING = new StringValue("");

    ScriptValue invokeMethod(String name, ScriptScope scope, ArrayList args);

    ScriptValue copy();

    String asString();

    Double asNumber();

    Boolean asBoolean();

    Iterator getIterator();
}
