/*
 * A single callback hands the typed string to whatever list owns it.
 */
package unnamed;

/**
 * Adds an entry typed by the user to a list.
 */
public interface EntryAppender {
    void appendItem(String entry);
}
