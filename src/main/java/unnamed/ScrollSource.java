/*
 * Reports a single int scroll offset for whatever list implements it.
 */
package unnamed;

/**
 * The source of a list's scroll position.
 */
public interface ScrollSource {
    int getScrollOffset();
}
