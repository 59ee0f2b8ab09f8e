/*
 * Keeps references to a pager's tab header views and restyles them when a page is chosen. bindTabs
 * must run first to attach the indicator and the titles, and it sets tabCount from whether a third
 * title exists. selectTab then colours the titles and moves the indicator by setting its layout
 * weight.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

/**
 * A header of up to three tabs over a ViewPager2: the pager, the tab titles, the indicator line
 * (its weight is the index of the selected tab), the two title colours, and the page and scroll
 * state the header last saw.
 */
public class TabSelectionState {
    public ViewPager2 pager;
    public View indicator;
    public TextView firstTab;
    public TextView secondTab;
    public TextView thirdTab;
    public int normalColor;
    public int selectedColor;
    public int tabCount;
    public int currentItem;
    public byte scrollState;

    /**
     * Shows position as the selected tab: its title in selectedColor, the others in normalColor,
     * all at their own size, and the indicator line under it.
     */
    public void selectTab(int position) {
        TextView[] tabs = {firstTab, secondTab, thirdTab};
        for (int i = 0; i < tabs.length; i++) {
            // A null title is skipped, so a two-tab header passes null as the third.
            if (tabs[i] != null) {
                tabs[i].setTextColor(i == position ? selectedColor : normalColor);
                tabs[i].setScaleX(1.0f);
                tabs[i].setScaleY(1.0f);
            }
        }
        if (indicator != null) {
            // The indicator must sit in a LinearLayout, or this cast fails.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicator.getLayoutParams();
            layoutParams.weight = position;
            indicator.setLayoutParams(layoutParams);
        }
    }

    /**
     * Binds the header's indicator line and titles (a null pager keeps the one bound).
     */
    public void bindTabs(View indicatorLine, ViewPager2 viewPager, TextView first, TextView second, TextView third) {
        indicator = indicatorLine;
        if (viewPager != null) {
            pager = viewPager;
        }
        firstTab = first;
        secondTab = second;
        thirdTab = third;
        // Only the third title decides the count, so a null second title still gives 2.
        tabCount = third != null ? 3 : 2;
    }
}
