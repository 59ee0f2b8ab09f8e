/*
 * The listener is an untyped public field and stays null until a caller assigns it.
 */
package unnamed;

/**
 * A list whose selection a listener (an ItemSelectedListener) is told of.
 */
public class SelectionHost {
    public Object listener;
}
