/*
 * Holds an option's text, which is empty rather than null until the user types it.
 */
package unnamed;

/**
 * An option the user adds to a list (its text is typed in afterwards).
 */
public class Option {
    public String text = "";
}
