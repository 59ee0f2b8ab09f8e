/*
 * Returns true only when the update changed what the handler keeps, and false otherwise.
 */
package unnamed;

/**
 * Takes an update; true when it changed what the handler keeps.
 */
public interface UpdateHandler {
    boolean apply(Update update);
}
