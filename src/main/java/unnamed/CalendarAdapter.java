/*
 * Binds a month grid of dates to TextView cells in a RecyclerView. update swaps in all data and
 * redraws everything; dayState ranks each date; onBindViewHolder turns that state into text, a
 * text color and a filled circle inset within the cell. Taps on dated cells go to listener with
 * the date as the cell's tag, and blank cells take no taps.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * A month of the streak calendar: a cell per day (null a blank before the 1st), marked by what the
 * day was for the streak (dayState). Today (the anchor date) is ringed, the selected date bold.
 */
public final class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.DayHolder> {
    /**
     * These are the codes dayState returns, and onBindViewHolder picks the fill color from them.
     */
    public static final int BLANK = 0;
    public static final int FUTURE = 1;
    public static final int STREAK = 2;
    public static final int EARNED_BACK = 3;
    public static final int LEARNED = 4;
    public static final int MISSED = 5;

    public Context context;
    public ArrayList days;
    public LocalDate selectedDate;
    // holds the days earned back (its target set)
    public MultiRoleHandler earnedBack;
    public HashSet learnedDays;
    public ArrayList streakDays;
    public LocalDate anchorDate;
    public final DayListener listener;
    /**
     * Cell width and height; together with spacing they size and inset the circle and set the ring
     * width.
     */
    public final int columnWidth;
    public final int rowHeight;
    public final int spacing;

    public CalendarAdapter(Context context, ArrayList days, LocalDate selectedDate, MultiRoleHandler earnedBack, HashSet learnedDays,
                           ArrayList streakDays, LocalDate anchorDate, DayListener listener, int columnWidth, int rowHeight, int spacing) {
        this.listener = listener;
        this.columnWidth = columnWidth;
        this.rowHeight = rowHeight;
        this.spacing = spacing;
        // The final fields are set first, then update stores the rest and calls
        // notifyDataSetChanged.
        update(context, days, selectedDate, earnedBack, learnedDays, streakDays, anchorDate);
    }

    public void update(Context context, ArrayList days, LocalDate selectedDate, MultiRoleHandler earnedBack, HashSet learnedDays,
                       ArrayList streakDays, LocalDate anchorDate) {
        this.context = context;
        this.days = days;
        this.selectedDate = selectedDate;
        this.earnedBack = earnedBack;
        this.learnedDays = learnedDays;
        this.streakDays = streakDays;
        this.anchorDate = anchorDate;
        // Any argument may have changed, so the whole grid is rebound instead of single items.
        notifyDataSetChanged();
    }

    /**
     * What the day at position was: a blank, still to come, earned back, a day of the current
     * streak, learned (in an earlier streak), or missed.
     */
    public int dayState(int position) {
        // The checks run in order and the first match wins. A date after anchorDate is FUTURE even
        // if it is in a set, and a date that is both earned back and in streakDays shows as
        // EARNED_BACK.
        LocalDate day = (LocalDate) days.get(position);
        if (day == null) {
            return BLANK;
        }
        if (day.isAfter(anchorDate)) {
            return FUTURE;
        }
        // earnedBack.target has to be a HashSet of LocalDate, as CalendarLoader fills it.
        if (((HashSet) earnedBack.target).contains(day)) {
            return EARNED_BACK;
        }
        if (streakDays.contains(day)) {
            return STREAK;
        }
        return learnedDays.contains(day) ? LEARNED : MISSED;
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each cell fills its column's width and is rowHeight tall.
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        return new DayHolder(cell);
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        TextView cell = holder.cell;
        int state = dayState(position);
        if (state == BLANK) {
            // Recycled cells may still carry an old date, circle and listener, so all are cleared.
            cell.setText("");
            cell.setBackground(null);
            cell.setTag(null);
            cell.setOnClickListener(null);
            return;
        }
        LocalDate day = (LocalDate) days.get(position);
        cell.setText(String.valueOf(day.getDayOfMonth()));
        cell.setTypeface(day.equals(selectedDate) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // FUTURE and MISSED get no fill (0), which becomes color 0 on the circle, a fully
        // transparent color.
        int fill = state == STREAK ? R.color.streak_day_kept : (state == EARNED_BACK ? R.color.streak_calendar_earned_back
                : (state == LEARNED ? R.color.streak_calendar_learned : 0));
        cell.setTextColor(context.getColor(state == FUTURE ? R.color.streak_calendar_future : R.color.streak_text));
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(fill == 0 ? 0 : context.getColor(fill));
        // Only the anchor date gets a ring, spacing/2 wide but at least 1; spacing 8, for example,
        // gives 4.
        if (day.equals(anchorDate)) {
            circle.setStroke(Math.max(1, spacing / 2), context.getColor(R.color.streak_text));
        }
        // A circle as wide as the cell's shorter side allows, with spacing round it
        int size = Math.min(columnWidth, rowHeight);
        // Example: columnWidth 120, rowHeight 100 and spacing 8 give size 100, insetX max(8, 10+8)
        // = 18 and insetY max(8, 0+8) = 8, so the circle is 84 by 84.
        int insetX = Math.max(spacing, (columnWidth - size) / 2 + spacing);
        int insetY = Math.max(spacing, (rowHeight - size) / 2 + spacing);
        cell.setBackground(new InsetDrawable(circle, insetX, insetY, insetX, insetY));
        // The date goes onto the view as its tag, beside the click listener.
        cell.setTag(day);
        cell.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        // Blanks count as items, so this is the number of leading blanks plus the days of the
        // month.
        return days.size();
    }

    public static final class DayHolder extends RecyclerView.ViewHolder {
        public final TextView cell;

        public DayHolder(TextView cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
