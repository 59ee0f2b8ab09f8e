/*
 * Handles releases on the rules tab and slides a line under the tab titles. showPart is static and
 * takes its views as arguments, so any caller can drive the same slide in either direction. The
 * four fields are read on every release, so they must be set before one arrives.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.indonesian.R;

/**
 * The rules tab of the alphabet's statistics: its title bold, the line slides under it and the
 * rules' statistics show instead of the letters'.
 */
public class RulesClickListener implements TouchListener {
    public TextView lettersTxt;
    public TextView rulesTxt;
    public LinearLayout movingLine;
    public ColumnHolder holder;

    @Override
    public void onRelease(View view) {
        rulesTxt.setTypeface(Typeface.DEFAULT_BOLD);
        lettersTxt.setTypeface(Typeface.DEFAULT);
        showPart(holder, movingLine, 1.0f, true);
    }

    /**
     * Slides the line to weight (0 under the letters, 1 under the rules) and shows the rules' or
     * the letters' statistics of the alphabet page.
     */
    public static void showPart(ColumnHolder holder, LinearLayout movingLine, float weight, boolean rules) {
        // The animation starts from the line's current weight, so a release while the line already
        // sits at the target animates from 1 to 1 and nothing visibly moves.
        float from = ((LinearLayout.LayoutParams) movingLine.getLayoutParams()).weight;
        ValueAnimator animator = ValueAnimator.ofFloat(from, weight);
        animator.setDuration(300);
        animator.addUpdateListener(new LayoutAlphaUpdater(movingLine, (byte) 1));
        animator.start();
        View letters = holder.itemView.findViewById(R.id.statsLettersLayout);
        View rulesPart = holder.itemView.findViewById(R.id.statsRulesLayout);
        // If the holder's row lacks either part, the line still slides but neither part changes
        // visibility.
        if (letters != null && rulesPart != null) {
            letters.setVisibility(rules ? View.GONE : View.VISIBLE);
            rulesPart.setVisibility(rules ? View.VISIBLE : View.GONE);
        }
    }
}
