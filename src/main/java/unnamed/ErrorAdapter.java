/*
 * Every construct call throws Gson's JsonIOException with the stored message, whatever the kind,
 * so no instance is ever produced.
 */
package unnamed;

/**
 * Stands for a type that can't be made: making one fails with the message (kind 3).
 */
public final class ErrorAdapter implements InstanceFactory {
    public final String message;
    public final byte kind;

    public ErrorAdapter(String message, byte kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object construct() {
        throw new com.google.gson.JsonIOException(message);
    }
}
