/*
 * Holds only the HostFragmentManager it was built with and adds no behaviour of its own.
 */
package unnamed;

/**
 * The host of the favourites screens (a favourite "fav_fragment_<id>", a group
 * "fav_group_fragment_<id>").
 */
public class FavoritesHost {
    public final HostFragmentManager fragmentManager;

    public FavoritesHost(HostFragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
