/*
 * Carries a message, an optional cause and the list of field names that were being read when
 * decoding stopped.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A value could not be decoded; fields names the fields being read.
 */
public class SerializationException extends RuntimeException {
    public final ArrayList fields;

    public SerializationException(String message) {
        super(message);
        // The message-only form starts with its own empty list, so fields is never null after this
        // constructor.
        this.fields = new ArrayList();
    }

    public SerializationException(ArrayList fields, String message, Throwable cause) {
        super(message, cause);
        // The caller's list is stored as it is, so later changes to that list show here.
        this.fields = fields;
    }
}
