/*
 * Wraps one GameFragment36 reference, fixed at construction, for the callbacks that act on it.
 */
package unnamed;

/**
 * Holds the streak screen its callbacks work on.
 */
public final class FragmentHost {
    public final GameFragment36 fragment;

    public FragmentHost(GameFragment36 fragment) {
        this.fragment = fragment;
    }
}
