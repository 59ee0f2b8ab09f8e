/*
 * Carries only a message and adds no fields of its own.
 */
package unnamed;

/**
 * JSON input that does not fit what is decoded.
 */
public class JsonException extends SerializationException {
    public JsonException(String message) {
        super(message);
    }
}
