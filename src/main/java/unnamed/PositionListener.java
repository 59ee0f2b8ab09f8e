/*
 * Scroll callback that receives the new position and an offset within it.
 */
package unnamed;

/**
 * Told the position a list or pager scrolled to, and the offset within it.
 */
public interface PositionListener {
    void onPositionChanged(int position, int offset);
}
