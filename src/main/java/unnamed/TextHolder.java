/*
 * Mutable holder with one public text field, null until set.
 */
package unnamed;

/**
 * Keeps the last text it was given.
 */
public class TextHolder {
    public String text;
}
