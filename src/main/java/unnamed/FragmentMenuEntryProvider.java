/*
 * Keeps the FragmentManager handle, set once, whose screens supply the menu entries.
 */
package unnamed;

/**
 * The menu entries of the screens of a fragment manager.
 */
public final class FragmentMenuEntryProvider implements MenuEntryProvider {
    public final FragmentManager manager;

    public FragmentMenuEntryProvider(FragmentManager manager) {
        this.manager = manager;
    }
}
