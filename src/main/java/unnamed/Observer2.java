package unnamed;

/**
 * The subscription an observer is handed before any value.
 */
public interface Observer2 {
}
