/*
 * View holder for the statistics progress card. Its constructor looks up every child view once and
 * keeps each in a final field for the adapter to bind.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.circleProgress.CircleProgressView;

/**
 * The progress card of the statistics screen: a pager of the apps' statistics under its tabs,
 * the frame that holds the pager (view), the loading view, the overlay shown to learners without
 * premium, the info button and the chart of the learned and learning items (progressView).
 * viewPager and pager are the same pager.
 */
public class ColumnHolder extends RecyclerView.ViewHolder {
    public final View lockedView;
    public final ViewPager2 viewPager;
    public final ViewPager2 pager;
    public final LinearLayout tabsLayout;
    public final View view;
    public final View loadingView;
    public final View infoBtn;
    public final CircleProgressView progressView;

    /**
     * itemView must be the inflated card layout. The lookups run only here, not on each bind.
     */
    public ColumnHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id absent from the layout, so any field can be null if
        // the layout lacks that view.
        lockedView = itemView.findViewById(R.id.lockedContainer);
        viewPager = pager = itemView.findViewById(R.id.statsPager);
        tabsLayout = itemView.findViewById(R.id.tabsLayout);
        view = itemView.findViewById(R.id.pagerFrame);
        loadingView = itemView.findViewById(R.id.loadingView);
        infoBtn = itemView.findViewById(R.id.infoBtn);
        progressView = itemView.findViewById(R.id.progressView);
    }
}
