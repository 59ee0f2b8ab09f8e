package unnamed;

/**
 * The page change callback of ViewPager2, under the name the vocabulary pager's listener extends.
 */
public abstract class PageListenerBase extends PageScrollCallback {
}
