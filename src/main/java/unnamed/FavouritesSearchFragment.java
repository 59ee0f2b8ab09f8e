/*
 * Holds only the three counters. The room left is maxItems minus selectedCount minus extraCount,
 * so 10, 3 and 4 leave 3.
 */
package unnamed;

/**
 * The search for favourites to add ("fav_search_frag"): at most maxItems may be picked, counting
 * those picked here (selectedCount) and those picked before (extraCount).
 */
public class FavouritesSearchFragment extends ChallengeScreen {
    public int maxItems;
    public int selectedCount;
    public int extraCount;
}
