package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2's page change callback under the name the tab headers extend it by.
 */
public abstract class PageScrollCallback extends ViewPager2.OnPageChangeCallback {
}
