/*
 * Moves a TabSelectionState's ViewPager2 to one page per kind with smooth scrolling: 0 to page 0,
 * 1 to page 1, and any other kind to page 2. A null host makes the click do nothing, and the pager
 * is moved only when it is on a different page.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageTabClickListener implements View.OnClickListener {
    public final TabSelectionState host;
    public final byte kind;
    public PageTabClickListener(TabSelectionState host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        TabSelectionState owner = this.host;
        switch (this.kind) {
            case 0:
                if (owner != null) {
                    // Only the host is null-checked, so its pager must be set before a click
                    // arrives.
                    ViewPager2 pager = owner.pager;
                    if (pager.getCurrentItem() != 0) {
                        pager.setCurrentItem(0, true);
                    }
                }
                break;
            case 1:
                if (owner != null) {
                    ViewPager2 pager = owner.pager;
                    if (pager.getCurrentItem() != 1) {
                        pager.setCurrentItem(1, true);
                    }
                }
                break;
            default:
                if (owner != null) {
                    ViewPager2 pager = owner.pager;
                    if (pager.getCurrentItem() != 2) {
                        pager.setCurrentItem(2, true);
                    }
                }
                break;
        }
    }
}
