/*
 * Wraps one immutable string and answers the ScriptValue conversions from it. null becomes the
 * empty string at construction, so no method ever meets null. Equality and hash follow the text,
 * and toString adds quotes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A script string. As a number it is 0 when empty and NaN when it doesn't parse; as a boolean it
 * is true when not empty; iterating it gives its indexes.
 */
public final class StringValue implements ScriptValue {
    public final String value;

    public StringValue(String value) {
        this.value = value == null ? "" : value;
    }

    @Override
    public final ScriptValue invokeMethod(String name, ScriptScope scope, ArrayList args) {
        // toString is the only method a script can call on it; any other name throws.
        if ("toString".equals(name)) {
            return this;
        }
        throw new IllegalArgumentException(name + " is not a String function");
    }

    @Override
    public final ScriptValue copy() {
        return new StringValue(this.value);
    }

    @Override
    public final String asString() {
        return this.value;
    }

    @Override
    public final Double asNumber() {
        // The text is trimmed before parsing, so " 12 " gives 12.0 and blank text gives 0.
        String text = this.value.trim();
        if (text.isEmpty()) {
            return 0.0d;
        }
        try {
            // Double.valueOf also accepts forms such as "1e3" (1000.0) or "Infinity".
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public final Boolean asBoolean() {
        // There is no trimming here, so a string of spaces is true even though it reads as the
        // number 0.
        return !this.value.isEmpty();
    }

    @Override
    public final Iterator getIterator() {
        // The length is fixed when the iterator is made; e.g. "abc" yields the StringValues "0",
        // "1" and "2".
        final int length = this.value.length();
        return new Iterator() {
            int index;

            @Override
            public boolean hasNext() {
                return this.index < length;
            }

            @Override
            public Object next() {
                if (this.index >= length) {
                    throw new java.util.NoSuchElementException();
                }
                return new StringValue(String.valueOf(this.index++));
            }
        };
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof StringValue && ((StringValue) obj).value.equals(this.value));
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "\"" + this.value + "\"";
    }
}
