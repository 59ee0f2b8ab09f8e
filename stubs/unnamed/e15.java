/*
 * Stand-in for the object encoder interface of Firebase's encoders library (not served) under the
 * obfuscated name the code uses: e15.a(value, context) writes value's fields to the context.
 */
package unnamed;

import java.io.IOException;

public interface e15 {
    void a(Object value, Object context) throws IOException;
}
