/*
 * Release actions chosen by kind, with one shared helper that switches the active words card
 * between words and phrases. Kind 0 and ClickListenerC kind 4 both call showTab, so the two tabs
 * stay in step. Kind 5 makes one time span the only checked item of a ReviewAdapter.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;

/**
 * One class for several release listeners; kind picks the role.
 * 0: the first tab (words) of the active words card (owner its PerformanceAdapter, target its
 * ActiveWordsHolder). 5: a time span of the review (owner its ReviewAdapter, target its
 * TimeItemHolder) becomes the one picked.
 */
public final class ClickListenerE implements TouchListener {
    public final Object owner;
    public final Object target;
    public final byte kind;
    // As the review's topic list listener (ExpandListener.listener): the list of topics
    // (a ReviewList) and the NestedScrollView it scrolls in.
    public Object adapter;
    public Object scrollView;
    // As a task's outcome (DispatchRunnable2's default role): the TaskResult it holds.
    public Object value;

    public ClickListenerE(Object owner, Object target, byte kind) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    public ClickListenerE(Object owner, byte kind) {
        this(owner, null, kind);
    }

    @Override
    public void onRelease(View view) {
        switch (kind) {
            case 0:
                showTab((PerformanceAdapter) owner, (ActiveWordsHolder) target, false);
                return;
            case 5: {
                ReviewAdapter adapter = (ReviewAdapter) owner;
                // The holder's position at tap time decides which item is checked.
                int position = ((TimeItemHolder) target).getAdapterPosition();
                // Every item is rewritten. With 4 items and position 2, only item 2 ends up
                // checked; a position outside the list leaves none checked.
                for (int i = 0; i < adapter.items.size(); i++) {
                    ((TimeItem) adapter.items.get(i)).checked = i == position;
                }
                // The whole list is redrawn, because the previously checked row can be anywhere.
                adapter.notifyDataSetChanged();
                return;
            }
            default:
                throw new IllegalStateException("no action of kind " + kind);
        }
    }

    /**
     * The active words card shows its words (first tab) or its phrases (second tab): the tab's
     * title bold, the line under it, the arrow dimmed on the first tab.
     */
    public static void showTab(PerformanceAdapter adapter, ActiveWordsHolder holder, boolean phrases) {
        holder.firstTitleTxt.setTypeface(phrases ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        holder.secondTitleTxt.setTypeface(phrases ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.arrowBtn.setAlpha(phrases ? 1.0f : 0.6f);
        // The line animates from its current weight, so a switch in mid-animation starts from
        // where it stands; words go to 0 and phrases to 1.
        float from = ((android.widget.LinearLayout.LayoutParams) holder.movingLine.getLayoutParams()).weight;
        PerformanceAdapter.animateWidth((android.widget.LinearLayout) holder.movingLine, from, phrases ? 1.0f : 0.0f);
        // Phrases use a 3-column grid of cachedChallenges, words a 2-column grid of cachedStats.
        adapter.setupStatsGrid(phrases ? 3 : 2, holder.list, StatsLoader.entriesOf(phrases ? adapter.cachedChallenges : adapter.cachedStats));
    }
}
