/*
 * Stateless payload; the private constructor keeps INSTANCE the only instance.
 */
package unnamed;

/**
 * The payload of a role that needs no state of its own.
 */
public final class DefaultPayload {
    public static final DefaultPayload INSTANCE = new DefaultPayload();

    private DefaultPayload() {
    }
}
