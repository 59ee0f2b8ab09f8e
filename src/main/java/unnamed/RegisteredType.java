/*
 * Has only a private constructor, so no instance exists.
 */
package unnamed;

/**
 * The type under which ExceptionThrower registers its handler with SqlFormatter.
 */
public final class RegisteredType {
    private RegisteredType() {
    }
}
