/*
 * Wraps android.util.JsonReader so callers get numbered tokens and unchecked exceptions. Every
 * method forwards to the wrapped reader and turns an IOException into UncheckedIOException, which
 * lets readers such as JsonPointReader call it without a throws clause. The wrapped reader
 * consumes the stream in order, so calls must follow the document's structure.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

/**
 * Reads the JSON of an animation token by token. peek gives the next token as a number: 1 begin
 * array, 2 end array, 3 begin object, 4 end object, 5 name, 6 string, 7 number, 8 boolean, 9
 * null, 10 end of document. A read that fails throws UncheckedIOException.
 */
public final class JsonTokenReader {
    public final JsonReader reader;

    public JsonTokenReader(Reader in) {
        this.reader = new JsonReader(in);
    }

    public int peek() {
        try {
            JsonToken token = reader.peek();
            // The numbering relies on the order of the JsonToken constants: BEGIN_ARRAY has
            // ordinal 0 and becomes 1, and END_DOCUMENT has ordinal 9 and becomes 10.
            return token.ordinal() + 1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public double nextDouble() {
        try {
            // A string that reads as a number is also accepted; anything else fails in the wrapped
            // reader.
            return reader.nextDouble();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String nextName() {
        try {
            return reader.nextName();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean hasNext() {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void skipValue() {
        try {
            // Skips a whole value, nested arrays and objects included, which is how
            // JsonPointReader drops extra coordinates and unknown names.
            reader.skipValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void beginArray() {
        try {
            reader.beginArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void endArray() {
        try {
            reader.endArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void beginObject() {
        try {
            reader.beginObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void endObject() {
        try {
            reader.endObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
