/*
 * Holds four view references that a chips layout keeps about what it shows now.
 */
package unnamed;

import android.view.View;

/**
 * The first (c) and last (d) views a chips layout shows now.
 */
public class ChildBounds extends ChipsState {
    public View c;
    public View d;
    // The leftmost (e_2) and rightmost (f) views it shows (TaggedHolder's rows).
    public View e_2;
    public View f;
}
