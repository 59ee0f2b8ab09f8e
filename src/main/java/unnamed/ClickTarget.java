/*
 * Receiver of a click passed on to it, with no arguments.
 */
package unnamed;

/**
 * Takes a click handed on to it.
 */
public interface ClickTarget {
    void handleClick();
}
