/*
 * A checked IOException, so parse failures travel with other read errors.
 */
package unnamed;

import java.io.IOException;

/**
 * Bytes that are no valid message.
 */
public final class ProtoParseException extends IOException {
    public ProtoParseException(String message) {
        super(message);
    }
}
