/*
 * Applies a prepared month of day cells to one of the fragment's two alternating calendar grids
 * and then brings that grid on screen. run takes the day list and the streak list, logged-day set,
 * handler and anchor date carried in RowData. It fills or creates the adapter of the grid picked
 * by forward and sizes the shared frame to the grid's row count. It then either swaps grids at
 * once when direction is 0, or slides and fades the old grid out and the new one in.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.norvotix.indonesian.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;

public final class CalendarUpdateTask implements Runnable {
    public final StreakCalendarFragment fragment;
    public final ArrayList days;
    /**
     * Selects the target grid and adapter: true means firstView and firstAdapter, false the second
     * pair; it does not by itself decide the slide side.
     */
    public final boolean forward;
    public final LocalDate selectedDate;
    public final RowData dataHolder;
    public final boolean animate;
    /**
     * 0 swaps grids with no slide; a positive value brings the new grid in from the right in
     * left-to-right layouts, a negative one from the left.
     */
    public final int direction;

    public CalendarUpdateTask(StreakCalendarFragment f, ArrayList days, boolean n,
                       LocalDate selectedDate, RowData dataHolder, boolean n2, int direction) {
        this.fragment = f;
        this.days = days;
        this.forward = n;
        this.selectedDate = selectedDate;
        this.dataHolder = dataHolder;
        this.animate = n2;
        this.direction = direction;
    }

    @Override
    public final void run() {
        final StreakCalendarFragment f = this.fragment;
        RowData data = this.dataHolder;
        ArrayList days = this.days;
        boolean forward = this.forward;
        LocalDate selectedDate = this.selectedDate;
        ArrayList streakDays = (ArrayList) data.list;
        HashSet loggedDays = (HashSet) data.set;
        MultiRoleHandler frequentRole = (MultiRoleHandler) data.handler;
        boolean animate = this.animate;
        int direction = this.direction;
        long animDuration = f.animDuration;
        // A detached fragment has no usable resources or context, so the task does nothing rather
        // than build adapters or touch views.
        if (!f.isAdded()) return;
        if (f.getContext() == null) return;

        // Rounds up to whole weeks: 35 cells give 5 rows, 36 give 6, and 0 gives 0, which
        // collapses the frame.
        int rows = (int) Math.ceil(days.size() / 7.0);

        int t = this.fragment.getResources().getInteger(R.integer.tablete);
        int r = f.columns;
        int rowPx;
        // With tablet resources rows are shorter than columns: with columns 120, portrait
        // (orientation 1) gets 96 px rows and landscape 60 px; otherwise rows equal columns.
        if (t == 1) {
            float cellScale = (f.getResources().getConfiguration().orientation == 1) ? 0.80f : 0.50f;
            rowPx = (int) (r * cellScale);
        }
        else
        {
            rowPx = r;
        }

        // Each grid builds and attaches its adapter on first use; later runs reuse it through
        // update, so the DayListener, columns, row height and spacing given at construction stay
        // as first set.
        if (forward) {
            if (f.firstAdapter == null) {
                f.firstAdapter = new CalendarAdapter(f.getContext(), days, selectedDate, frequentRole, loggedDays, streakDays, (LocalDate) data.anchorDate, new DayListener(f, (byte) 0), f.columns, rowPx, f.cellSpacing);
                f.firstView.setAdapter(f.firstAdapter);
            }
            else f.firstAdapter.update(f.getContext(), days, selectedDate, frequentRole, loggedDays, streakDays, (LocalDate) data.anchorDate);
        } else {
            if (f.secondAdapter == null) {
                f.secondAdapter = new CalendarAdapter(f.getContext(), days, selectedDate, frequentRole, loggedDays, streakDays, (LocalDate) data.anchorDate, new DayListener(f, (byte) 1), f.columns, rowPx, f.cellSpacing);
                f.secondView.setAdapter(f.secondAdapter);
            }
            else f.secondAdapter.update(f.getContext(), days, selectedDate, frequentRole, loggedDays, streakDays, (LocalDate) data.anchorDate);

        }
        {
            View container = f.container;
            if (animate) {
                // Animates from the frame's current measured height to rows times row height over
                // 400 ms, e.g. 5 rows of 96 px end at 480; a missing container or frame skips it.
                int fullHeight = rows * rowPx;
                if (container != null) {
                    View contentFrame = container.findViewById(R.id.frame);
                    if (contentFrame != null) {
                        int cur = contentFrame.getMeasuredHeight();
                        ValueAnimator a = ValueAnimator.ofInt(cur, fullHeight);
                        a.setDuration(400);
                        a
                                .setInterpolator(new AccelerateDecelerateInterpolator());
                        a.addUpdateListener(new AnimationUpdate(contentFrame, (byte)1));
                        a.start();
                    }
                }
            }
            else {
                if (container != null) {
                    View contentFrame = container.findViewById(R.id.frame);
                    ViewGroup.LayoutParams lp = contentFrame.getLayoutParams();
                    lp.height = rows * rowPx;
                    contentFrame.setLayoutParams(lp);
                }
            }
        }

        f.refreshTitle();
        // Instant switch, with no slide even if animate is set: the target grid is made visible,
        // opaque and at rest, and the other goes GONE. Only this path sets displayedMonth and
        // showingFirst; the sliding path passes selectedDate and forward to CalendarEndAction
        // instead.
        if (direction == 0) {
            f.displayedMonth = selectedDate.withDayOfMonth(1);
            f.showingFirst = forward;
            (forward ? f.firstView : f.secondView).setVisibility(View.VISIBLE);
            (f.showingFirst ? f.secondView : f.firstView).setVisibility(View.GONE);
            (f.showingFirst ? f.firstView : f.secondView).setAlpha(1f);
            (f.showingFirst ? f.firstView : f.secondView).setTranslationX(0f);
            return;
        }


        // outView is the grid now shown and inView the target; when forward picks the grid already
        // shown they are the same view.
        View outView = f.showingFirst ? f.firstView : f.secondView;
        View inView = forward ? f.firstView : f.secondView;

        // Fallbacks for a view not yet laid out: laid-out width, then measured width, then the
        // root view's width.
        float w = outView.getWidth();
        if (w == 0f) w = outView.getMeasuredWidth();
        if (w == 0f) w = outView.getRootView().getWidth();

        inView.setVisibility(View.VISIBLE);
        inView.setAlpha(0f);
        // With w = 1000, direction 1 and left-to-right layout the new grid starts at +1000 and
        // moves to 0; in RTL it starts at -1000.
        inView.setTranslationX(direction > 0 ? (f.rtl ? -w : w) : (f.rtl ? w : -w));


        DecelerateInterpolator interp = new DecelerateInterpolator();
        // The old grid moves only 35% of the width the other way while fading, so at w = 1000 it
        // ends at -350 (left-to-right, direction > 0).
        outView.animate()
                .translationX(direction > 0 ? (f.rtl ? w : -w) * 0.35f : (f.rtl ? -w : w) * 0.35f)
                .alpha(0f)
                .setDuration(animate ? animDuration : 0)
                .setInterpolator(interp)
                .withEndAction(new ActionRunnable4(f, outView, (byte) 16))
                .start();


        inView.animate()
                .translationX(0f)
                .alpha(1f)
                .setDuration(animate ? animDuration : 0)
                .setInterpolator(interp)
                .withEndAction(new CalendarEndAction((byte) 3, f, selectedDate, forward))
                .start();

        // Header pulse: the scale snaps to 90% and grows back to full size in 180 ms.
        f.headerView.setScaleX(0.9f);
        f.headerView.setScaleY(0.9f);
        f.headerView.animate().scaleX(1f).scaleY(1f).setDuration(180).start();
    }
}
