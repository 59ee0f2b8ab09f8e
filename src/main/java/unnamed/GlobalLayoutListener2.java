/*
 * Fills each statistics row with its try number, its formatted count and a bar weighted by count
 * against max, once the row container has been laid out. The listener removes itself first, so it
 * runs once per registration. Only the first rows up to the smaller of the child count and the
 * tries list size are filled.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.indonesian.R;

import java.util.ArrayList;

/**
 * Fills the rows of the daily challenge card's statistics once the rows are laid out: row i is
 * the challenges won at try i + 1, with a bar as long as its count against the largest (max).
 */
public final class GlobalLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PerformanceAdapter adapter;
    public final LinearLayout rows;
    public final ArrayList<Integer> tries;
    public final int max;

    public GlobalLayoutListener2(PerformanceAdapter adapter, LinearLayout rows, ArrayList<Integer> tries, int max) {
        this.adapter = adapter;
        this.rows = rows;
        this.tries = tries;
        this.max = max;
    }

    @Override
    public void onGlobalLayout() {
        // Removed before the loop because setLayoutParams below triggers another layout pass,
        // which would otherwise call this method again.
        rows.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        for (int i = 0; i < rows.getChildCount() && i < tries.size(); i++) {
            View row = rows.getChildAt(i);
            ((TextView) row.findViewById(R.id.tryTxt)).setText(String.valueOf(i + 1));
            TextView count = row.findViewById(R.id.tryCountTxt);
            count.setText(AppUtils.formatNumber(tries.get(i), true));
            View bar = row.findViewById(R.id.tryBar);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bar.getLayoutParams();
            // The weight is the count's share of max: with max 8, a count of 2 gives 0.25 and a
            // count of 8 gives 1. A max of 0 gives weight 0 instead of dividing by zero.
            params.weight = max == 0 ? 0.0f : tries.get(i) / (float) max;
            bar.setLayoutParams(params);
        }
    }
}
