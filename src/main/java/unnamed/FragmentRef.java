/*
 * Keeps one screen reference, typed as Object and fixed at construction.
 */
package unnamed;

/**
 * A screen that work answers to.
 */
public class FragmentRef {
    public final Object fragment;

    public FragmentRef(Object fragment) {
        this.fragment = fragment;
    }
}
