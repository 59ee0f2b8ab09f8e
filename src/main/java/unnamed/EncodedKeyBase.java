/*
 * Abstract base over EncodedKeySpec whose constructor passes null as the encoded bytes.
 */
package unnamed;

import java.security.spec.EncodedKeySpec;

public abstract class EncodedKeyBase extends EncodedKeySpec {
    protected EncodedKeyBase() {
        super(null);
    }
}
