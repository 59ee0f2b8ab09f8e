/*
 * Renders one week-long page of the daily goal card and keeps, per goal type, a set of marked
 * positions in shared preferences. bindPage reads learning seconds for every day from today back
 * to the oldest day of the requested week, counts the days whose minutes reach the goal, and
 * writes one row per day plus a summary. select moves between pages only through bindPage. context
 * and gameSettings must be set before bindPage runs. The mark methods read a copy of the stored
 * set, change it and write it back, so each call is a full read-modify-write.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.indonesian.R;

import java.util.Calendar;

/**
 * Kind 1: the daily goal card of the statistics screen. A page is a week of days (pageOffset 0 the
 * week to today, 1 the week before); each day shows the minutes learned against the goal minutes
 * of the learner's settings (gameSettings), and the card says on how many days the goal was met.
 */
public class GoalState {
    public static final int DAYS = 7;

    public final byte kind;
    public int pageOffset;
    public Context context;

    /**
     * Marks a word (app 2) or phrase (app 3) as a favourite, and takes the mark away again.
     */
    public void addFavourite(int app, int id) {
        Favourites.set(context, app, id, true);
    }

    public void removeFavourite(int app, int id) {
        Favourites.set(context, app, id, false);
    }
    public String textColorHex;
    public AppSettings gameSettings;

    public GoalState(byte kind) {
        this.kind = kind;
    }

    /**
     * Shows page offset (0 the current week) on the card.
     */
    public void bindPage(View card, int offset) {
        // Negative offsets clamp to 0, so the current week is the furthest page forward.
        pageOffset = Math.max(0, offset);
        int goalMinutes = SettingsUtils.getGoalMinutes(context, gameSettings.go);
        // The array is indexed by days back from today and must reach the page's oldest day: page
        // 1 asks for 14 values so that index 13 exists.
        long[] seconds = ConfigFetcher.getLearningTimes(context, (pageOffset + 1) * DAYS);
        LinearLayout days = card.findViewById(R.id.goalDaysLayout);
        days.removeAllViews();
        int reached = 0;
        Calendar day = AppUtils.newCalendar();
        // i runs from 6 down to 0, so rows are added oldest first and appear in calendar order.
        for (int i = DAYS - 1; i >= 0; i--) {
            // On page 1, i 6 gives back 13 and i 0 gives back 7.
            int back = pageOffset * DAYS + i;
            // Seconds truncate to whole minutes: 179 seconds count as 2 minutes, so a 3-minute
            // goal is not met.
            int minutes = (int) (seconds[back] / 60L);
            if (minutes >= goalMinutes) {
                reached++;
            }
            // Each row's date is today's day start minus back whole days; only its weekday name is
            // shown.
            day.setTimeInMillis(AppUtils.getDayStartMillis() - back * AppUtils.DAY_MILLIS);
            TextView row = new TextView(context);
            row.setText(context.getString(R.string.performance_goal_day, day.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, java.util.Locale.getDefault()), minutes, goalMinutes));
            days.addView(row);
        }
        ((TextView) card.findViewById(R.id.goalSummaryTxt)).setText(context.getString(R.string.performance_goal_summary, reached, DAYS));
        // The next button is dimmed on page 0, where select with delta 1 would clamp back to page
        // 0 anyway.
        card.findViewById(R.id.nextBtn).setAlpha(pageOffset == 0 ? 0.4f : 1.0f);
    }

    /**
     * Moves delta weeks towards today (1 the next week, -1 the week before); today's week is the
     * last.
     */
    public void select(View card, int delta) {
        // A positive delta lowers the offset: from page 2, delta 1 shows page 1, and from page 0
        // it stays at 0.
        bindPage(card, pageOffset - delta);
    }

    // The items (by position) the user marked done under a goal type ("goal_marks_<type>").

    public static boolean isDone(int goalType, Context context, int position) {
        // Positions are stored as decimal strings, so the lookup converts the position the same
        // way.
        return marks(context, goalType).contains(String.valueOf(position));
    }

    public void mark(int goalType, int position) {
        java.util.HashSet<String> marks = marks(context, goalType);
        // Adding a position that is already present leaves the set unchanged but still writes it
        // back.
        marks.add(String.valueOf(position));
        saveMarks(goalType, marks);
    }

    public void unmark(int goalType, int position) {
        java.util.HashSet<String> marks = marks(context, goalType);
        marks.remove(String.valueOf(position));
        saveMarks(goalType, marks);
    }

    public static java.util.HashSet<String> marks(Context context, int goalType) {
        // Returns a new HashSet copy, so mark and unmark edit the copy rather than the
        // preferences' own set. A missing key reads as an empty set.
        return new java.util.HashSet<>(context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE)
                .getStringSet("goal_marks_" + goalType, new java.util.HashSet<>()));
    }

    public void saveMarks(int goalType, java.util.HashSet<String> marks) {
        // apply saves asynchronously and replaces the whole stored set for this goal type.
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putStringSet("goal_marks_" + goalType, marks).apply();
    }
}
