/*
 * Stand-in for zip4j's ZipException (net.lingala.zip4j.exception), with the obfuscated member names
 * the code uses.
 */
package unnamed;

import java.io.IOException;

public class ZipExtractionException extends IOException {
    public ZipExtractionException(String message) {
        super(message);
    }

    public ZipExtractionException(Exception cause) {
        super(cause);
    }
}
