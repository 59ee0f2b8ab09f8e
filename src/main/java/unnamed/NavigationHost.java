/*
 * Base for screens with a back action and a ViewPager2 that NavigationClickListener drives;
 * subclasses define onBack.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * A back button and a two-page pager, as NavigationClickListener drives them.
 */
public abstract class NavigationHost {
    public ViewPager2 pager;

    public abstract void onBack();
}
