/*
 * Reacts to the progress card's pager reaching a page: it marks that page's tab and shows the
 * letters and rules row only for the alphabet's module.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.indonesian.R;

import java.util.ArrayList;

/**
 * The pager of the statistics' progress card moved to a page: its tab turns bold, and the
 * letters and rules tabs show only on the alphabet's page.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final PerformanceAdapter adapter;
    public final ArrayList<Integer> modules;
    public final ColumnHolder holder;
    public final boolean hasAlphabet;
    public final boolean hasWords;

    public PageChangeListener(PerformanceAdapter adapter, ArrayList<Integer> modules, ColumnHolder holder, boolean hasAlphabet, boolean hasWords) {
        this.adapter = adapter;
        this.modules = modules;
        this.holder = holder;
        this.hasAlphabet = hasAlphabet;
        this.hasWords = hasWords;
    }

    @Override
    public void onPageSelected(int position) {
        TabLayoutHelper.showSelected(holder.tabsLayout, position);
        // The row may be absent from the layout; then only the tab changes.
        View lettersAndRules = holder.itemView.findViewById(R.id.lettersRulesLayout);
        if (lettersAndRules != null) {
            // Module 0 marks the alphabet's page. With modules [0, 2] and hasAlphabet true, page 0
            // shows the row and page 1 hides it. position must be below modules.size().
            lettersAndRules.setVisibility(hasAlphabet && modules.get(position) == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
