/*
 * Read-only contract for four edge values: left, top, right and bottom.
 */
package unnamed;

/**
 * The four edges of an area.
 */
public interface Insets {
    int left();

    int top();

    int right();

    int bottom();
}
