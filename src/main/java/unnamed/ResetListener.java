/*
 * Implementers must write only onReset(); the default onReset(int) drops the id and forwards to
 * it.
 */
package unnamed;

/**
 * Told that the user reset something; onReset(itemId) names the item reset (those that don't
 * care which get onReset()).
 */
public interface ResetListener {
    void onReset();

    default void onReset(int itemId) {
        onReset();
    }
}
