/*
 * Stand-in for the object encoder interface of Firebase's encoders library (not served) with the
 * obfuscated member names the code uses: ObjectFieldEncoder.a(value, context) writes value's fields to the context.
 */
package unnamed;

import java.io.IOException;

public interface ObjectFieldEncoder {
    void a(Object value, Object context) throws IOException;
}
