/*
 * Keeps a tab strip of up to three tabs in step with a ViewPager2. The indicator's layout weight
 * follows the scroll position, and tab text colours blend during a swipe. The selected page's tab
 * turns bold, and the selected index is synced when scrolling settles. All view state lives in the
 * shared TabSelectionState, and tab views that are null are skipped.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

public final class TabLayoutPageChangeListener extends PageScrollCallback {
    public final ViewPager2 viewPager;

    public final TabSelectionState tabLayout;

    public TabLayoutPageChangeListener(TabSelectionState tabLayout, ViewPager2 viewPager2) {
        this.viewPager = viewPager2;
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        TabSelectionState tabLayout = this.tabLayout;
        if (tabLayout.scrollState != 0 && state == 0) {
            tabLayout.currentItem = viewPager.getCurrentItem();
            tabLayout.selectTab(tabLayout.currentItem);
        }
        tabLayout.scrollState = (byte) state;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabSelectionState tabLayout = this.tabLayout;
        View indicator = tabLayout.indicator;
        // The indicator's weight tracks position plus offset; for example, position 1 at offset
        // 0.25 gives a weight of 1.25. At offset 0 the weight is left unchanged.
        if (indicator != null && positionOffset > 0.0f) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicator.getLayoutParams();
            layoutParams.weight = ((float) position) + positionOffset;
            tabLayout.indicator.setLayoutParams(layoutParams);
        }
        // Colours are blended only strictly between pages. Offsets of exactly 0 or 1 leave the
        // tabs as they are.
        if (positionOffset > 0.0f && positionOffset < 1.0f) {
            float scaleDelta = 0.0f * positionOffset;
            float firstScale = 1.0f;
            float secondScale;
            float thirdScale;
            int firstColor = tabLayout.normalColor;
            int secondColor;
            int thirdColor;
            // min is the next tab index, capped at the last tab. When position already is the last
            // tab, as with position 2 of 3 tabs, that tab is selected and nothing is blended.
            int min = Math.min(position + 1, tabLayout.tabCount - 1);
            if (position == min) {
                tabLayout.selectTab(position);
                return;
            }
            // From page 0 the first tab blends from selectedColor and the second blends toward it;
            // the blend arguments are swapped between the two. The third tab keeps normalColor.
            if (position == 0) {
                firstScale = 1.0f - scaleDelta;
                int blended = ColorBlend.blend(tabLayout.selectedColor, positionOffset, tabLayout.normalColor);
                if (min == 1) {
                    secondColor = ColorBlend.blend(tabLayout.normalColor, positionOffset, tabLayout.selectedColor);
                    secondScale = scaleDelta + 1.0f;
                } else {
                    secondColor = firstColor;
                    secondScale = 1.0f;
                }
                thirdColor = firstColor;
                thirdScale = 1.0f;
                firstColor = blended;
            } else if (position == 1) {
                secondScale = 1.0f - scaleDelta;
                secondColor = ColorBlend.blend(tabLayout.selectedColor, positionOffset, tabLayout.normalColor);
                if (min == 2) {
                    thirdScale = scaleDelta + 1.0f;
                    thirdColor = ColorBlend.blend(tabLayout.normalColor, positionOffset, tabLayout.selectedColor);
                } else {
                    thirdColor = firstColor;
                    firstColor = ColorBlend.blend(tabLayout.normalColor, positionOffset, tabLayout.selectedColor);
                    thirdScale = 1.0f;
                    firstScale = scaleDelta + 1.0f;
                }
            } else {
                secondScale = 1.0f;
                thirdScale = 1.0f;
                thirdColor = firstColor;
                secondColor = thirdColor;
            }
            // Each non-null tab receives its colour and the same scale on both axes.
            TextView textView = tabLayout.firstTab;
            if (textView != null) {
                textView.setTextColor(firstColor);
                tabLayout.firstTab.setScaleX(firstScale);
                tabLayout.firstTab.setScaleY(firstScale);
            }
            TextView textView2 = tabLayout.secondTab;
            if (textView2 != null) {
                textView2.setTextColor(secondColor);
                tabLayout.secondTab.setScaleX(secondScale);
                tabLayout.secondTab.setScaleY(secondScale);
            }
            TextView textView3 = tabLayout.thirdTab;
            if (textView3 != null) {
                textView3.setTextColor(thirdColor);
                tabLayout.thirdTab.setScaleX(thirdScale);
                tabLayout.thirdTab.setScaleY(thirdScale);
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        TabSelectionState tabLayout = this.tabLayout;
        TextView textView = tabLayout.firstTab;
        if (textView != null) {
            textView.setTypeface(position == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        TextView textView2 = tabLayout.secondTab;
        if (textView2 != null) {
            textView2.setTypeface(position == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        TextView textView3 = tabLayout.thirdTab;
        if (textView3 != null) {
            textView3.setTypeface(position == 2 && tabLayout.tabCount > 2 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
