package unnamed;

import android.view.View;

/**
 * The first (c) and last (d) views a chips layout shows now.
 */
public class ChildBounds {
    public View c;
    public View d;
}
