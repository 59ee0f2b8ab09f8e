/*
 * A mutable holder of a single adapter position, read and written directly.
 */
package unnamed;

/**
 * The view a chips layout is anchored on now: its adapter position.
 */
public final class ViewSource {
    public int position;
}
