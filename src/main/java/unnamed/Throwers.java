/*
 * Both methods always throw, yet they are void, so a caller's code after them still needs a return
 * or throw.
 */
package unnamed;

/**
 * Throws the argument errors for the polynomial code.
 */
public abstract class Throwers {
    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalArgumentWith(String message) {
        throw new IllegalArgumentException(message);
    }
}
