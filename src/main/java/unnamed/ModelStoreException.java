/*
 * Checked exception raised when a model directory cannot be created.
 */
package unnamed;

/**
 * A translation model's files could not be stored.
 */
public class ModelStoreException extends Exception {
    public ModelStoreException(String message) {
        super(message);
    }
}
