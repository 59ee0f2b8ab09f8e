/*
 * The calls a fling drives: scroll by a velocity fraction, report the distance, and stop.
 */
package unnamed;

/**
 * The target of a fling of a scrolling list: flings by a velocity, its scale, stops.
 */
public interface ScrollListener {
    boolean scrollByFraction(float velocity);

    float getScrollDistance();

    void stopScroll();
}
