/*
 * Each tap is checked against the fragment state at click time: showingFirst must match this
 * listener's kind, loading must be false, and the cell's tag must be a date. Only then is
 * selectDay called.
 */
package unnamed;

import android.view.View;

import java.time.LocalDate;

/**
 * A tap on a day of the streak calendar (the cell's tag is its date): the day is picked out. Kind
 * 0 listens to the first grid, 1 to the second; only the grid shown takes taps, and none while a
 * month slides in.
 */
public final class DayListener implements View.OnClickListener {
    public final StreakCalendarFragment fragment;
    public final byte kind;

    public DayListener(StreakCalendarFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A cell with no tag, or a tag that is not a LocalDate, ignores the tap.
        if (fragment.showingFirst == (kind == 0) && !fragment.loading && view.getTag() instanceof LocalDate) {
            fragment.selectDay((LocalDate) view.getTag());
        }
    }
}
