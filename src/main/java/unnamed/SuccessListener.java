/*
 * A callback with no arguments, called when work succeeds.
 */
package unnamed;

/**
 * Told that work succeeded.
 */
public interface SuccessListener {
    void onSuccess();
}
