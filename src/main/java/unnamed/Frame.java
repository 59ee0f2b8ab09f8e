package unnamed;

/**
 * One frame of an animation.
 */
public abstract class Frame {
}
