/*
 * Single callback with no arguments; the implementer decides what screen to build.
 */
package unnamed;

/**
 * Told to open the password reset screen (TaggedHolder: the reset event carries the address).
 */
public interface PasswordResetListener {
    void showPasswordResetFragment();
}
