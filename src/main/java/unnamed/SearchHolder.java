/*
 * Holds one reference to a search fragment, set at construction and replaceable later.
 */
package unnamed;

/**
 * Holds a search screen.
 */
public class SearchHolder {
    public SearchFragment searchFragment;

    public SearchHolder(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }
}
