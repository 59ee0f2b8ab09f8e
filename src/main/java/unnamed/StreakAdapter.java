/*
 * Builds each day cell in code, a narrow weekday label above a circle, and colours the circle on
 * each bind from the StreakDay at that position. revealed starts true unless the screen animates.
 * reveal sets it and rebinds today's cell, either directly through the holder found via the
 * RecyclerView kept by onAttachedToRecyclerView, or by notifyItemChanged when no holder is found.
 * superStyle changes only the fill colour of kept days.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The streak screen's week row: one cell per day (StreakDay), the initial of its weekday over a
 * circle, filled when the day counts for the streak. On an animated screen today's circle stays
 * empty until reveal fills it.
 */
public final class StreakAdapter extends RecyclerView.Adapter<StreakAdapter.DayHolder> {
    public final Context context;
    /**
     * Raw list of StreakDay. Every read casts, so any other element type fails with
     * ClassCastException when it is bound.
     */
    public final ArrayList days;
    public final int itemWidth;
    public final boolean superStyle;
    public boolean revealed;

    public StreakAdapter(Context context, ArrayList days, int itemWidth, boolean animated, boolean superStyle) {
        this.context = context;
        this.days = days;
        this.itemWidth = itemWidth;
        this.superStyle = superStyle;
        this.revealed = !animated;
    }

    /**
     * Fills today's circle, if today counts.
     */
    public void reveal() {
        revealed = true;
        for (int i = 0; i < days.size(); i++) {
            if (((StreakDay) days.get(i)).today) {
                // The row's layout is suppressed once shown, so its cell is bound again in place
                DayHolder holder = recyclerView != null ? (DayHolder) recyclerView.findViewHolderForAdapterPosition(i) : null;
                // There is no holder when the list isn't attached yet or the cell isn't laid out;
                // then a normal item update is queued instead.
                if (holder != null) {
                    onBindViewHolder(holder, i);
                } else {
                    notifyItemChanged(i);
                }
            }
        }
    }

    public RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(context.getColor(R.color.streak_text));
        cell.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View circle = new View(context);
        // Integer math: a 90px cell gives a 60px circle, and a 100px cell gives 66px.
        int size = itemWidth * 2 / 3;
        cell.addView(circle, new LinearLayout.LayoutParams(size, size));
        return new DayHolder(cell, label, circle);
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        StreakDay day = (StreakDay) days.get(position);
        // day.day is read as an epoch day; its weekday's narrow name in the default locale labels
        // the cell.
        holder.label.setText(LocalDate.ofEpochDay(day.day).getDayOfWeek().getDisplayName(TextStyle.NARROW, Locale.getDefault()));
        // Only today waits for reveal: a kept today is empty before it and filled after, while any
        // other kept day is always filled.
        boolean filled = day.kept && (revealed || !day.today);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(context.getColor(!filled ? R.color.streak_day_empty : (superStyle ? R.color.streak_day_super : R.color.streak_day_kept)));
        if (day.today) {
            // Today's ring width: an item width of 90 gives 4px, and 15 gives max(1, 0) = 1px.
            circle.setStroke(Math.max(1, itemWidth / 20), context.getColor(R.color.streak_text));
        }
        // A fresh drawable is made on each bind, so a recycled cell never keeps another day's
        // colour or ring.
        holder.circle.setBackground(circle);
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    public static final class DayHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final View circle;

        public DayHolder(View itemView, TextView label, View circle) {
            super(itemView);
            this.label = label;
            this.circle = circle;
        }
    }
}
