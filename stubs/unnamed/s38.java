/*
 * Stand-in for zip4j's ZipException (net.lingala.zip4j.exception), under the obfuscated name the
 * code uses.
 */
package unnamed;

import java.io.IOException;

public class s38 extends IOException {
    public s38(String message) {
        super(message);
    }

    public s38(Exception cause) {
        super(cause);
    }
}
