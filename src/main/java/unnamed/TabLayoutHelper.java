/*
 * Builds one text tab per title into a LinearLayout and keeps the bold typeface on the selected
 * one. Each tab's click calls select, which restyles the row through showSelected and then hands
 * the index to the PageSelectionListener in selectListener's target. selectListener is read on
 * every tap, so it can be set after construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tabs of a pager, one for each title, in tabs; the tab at selected starts bold. A tap on a
 * tab tells the target of selectListener (a PageSelectionListener) its index.
 */
public final class TabLayoutHelper {
    public final LinearLayout tabs;
    public DelegatingCallback2 selectListener;

    public TabLayoutHelper(Context context, LinearLayout tabs, int selected, String... titles) {
        this.tabs = tabs;
        // Clears earlier children, so building again on the same layout does not add a second set
        // of tabs.
        tabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTypeface(i == selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(index);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the row's width.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        }
    }

    public void select(int index) {
        showSelected(tabs, index);
        // With no listener or no target, the tabs still restyle but no page is chosen.
        if (selectListener != null && selectListener.target != null) {
            ((PageSelectionListener) selectListener.target).selectPage(index);
        }
    }

    /**
     * The tab at index bold, the others not.
     */
    public static void showSelected(LinearLayout tabs, int index) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Indexes count every child, text or not.
            if (tabs.getChildAt(i) instanceof TextView) {
                ((TextView) tabs.getChildAt(i)).setTypeface(i == index ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
    }
}
