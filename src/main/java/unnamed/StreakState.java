/*
 * load fills two sets of day numbers: learning days from yearDuration through
 * LocalDate.toEpochDay, and earned days from streakShield. count then walks back from today.
 * canEarnBack and earnBack fill a single gap: earnBack writes yesterday to streakShield, adds it
 * to the set and recounts. addLearningTime touches only today's yearDuration row, updating it or
 * inserting it.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * The learner's streak, from the daily database (DatabaseHelper). A day counts when yearDuration
 * holds learning time for it (by its year and day of the year) or streakShield holds it (a day
 * earned back; by its day number). The streak is the run of counted days up to today, or up to
 * yesterday while today has no learning yet. Day numbers are AppUtils.getCurrentDay's.
 */
public final class StreakState {
    public final int today;
    public final HashSet<Integer> learnedDays = new HashSet<>();
    public final HashSet<Integer> earnedDays = new HashSet<>();
    // the days of the current streak, the latest first
    public final ArrayList<Integer> streakDays = new ArrayList<>();
    public int currentStreak;

    public StreakState(int today) {
        this.today = today;
    }

    public static StreakState load(Context context) {
        StreakState state = new StreakState(AppUtils.getCurrentDay());
        DatabaseHelper database = DatabaseHelper.getInstance(context);
        Cursor cursor = database.rawQuery("Select year, day from yearDuration where duration > 0", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Year and day of the year become an epoch day, e.g. day 1 of 1970 gives 0, so
                // they compare with today and earnedDays.
                state.learnedDays.add((int) LocalDate.ofYearDay(cursor.getInt(0), cursor.getInt(1)).toEpochDay());
            }
            cursor.close();
        }
        cursor = database.rawQuery("Select day from streakShield", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                state.earnedDays.add(cursor.getInt(0));
            }
            cursor.close();
        }
        // Runs only after both sets are filled; any earlier, the streak would miss days.
        state.count();
        return state;
    }

    public boolean isKept(int day) {
        return learnedDays.contains(day) || earnedDays.contains(day);
    }

    public void count() {
        streakDays.clear();
        // E.g. today is 100 with no learning, 99 and 98 are kept, and 97 is not: the walk starts
        // at 99, giving streak 2 and streakDays [99, 98].
        int day = isKept(today) ? today : today - 1;
        // If the starting day is not kept, the list stays empty and the streak is 0.
        while (isKept(day)) {
            streakDays.add(day);
            day--;
        }
        currentStreak = streakDays.size();
    }

    /**
     * A single missed day between two days of learning is earned back by the second one: today
     * has learning, yesterday counts for nothing, the day before had learning.
     */
    public boolean canEarnBack() {
        // Only real learning counts on both ends, not an earned day. E.g. learned on 100 and 98
        // with nothing on 99: true.
        return learnedDays.contains(today) && !isKept(today - 1) && learnedDays.contains(today - 2);
    }

    /**
     * Earns yesterday back into the streak; the streak it makes.
     */
    public int earnBack(Context context) {
        // INSERT OR IGNORE and the set keep a single entry per day when called twice for the same
        // day.
        DatabaseHelper.getInstance(context).execute("INSERT OR IGNORE INTO streakShield (day) VALUES (?)", new Object[]{today - 1});
        earnedDays.add(today - 1);
        count();
        return currentStreak;
    }

    /**
     * Adds a session's seconds and xp to today's learning time, which the cloud is then to get
     * again (sync 0).
     */
    public static void addLearningTime(Context context, long seconds, int xp) {
        LocalDate date = AppUtils.today();
        String[] key = {String.valueOf(date.getYear()), String.valueOf(date.getDayOfYear())};
        DatabaseHelper database = DatabaseHelper.getInstance(context);
        Cursor cursor = database.rawQuery("Select duration from yearDuration where year = ? and day = ?", key);
        // Only whether a row exists matters, and the cursor is closed before writing.
        boolean stored = cursor != null && cursor.moveToFirst();
        if (cursor != null) {
            cursor.close();
        }
        if (stored) {
            database.execute("Update yearDuration set duration = duration + ?, xp = xp + ?, sync = 0 where year = ? and day = ?",
                    new Object[]{seconds, xp, date.getYear(), date.getDayOfYear()});
        } else {
            database.execute("Insert into yearDuration (year, day, duration, xp, sync) values (?, ?, ?, ?, 0)",
                    new Object[]{date.getYear(), date.getDayOfYear(), seconds, xp});
        }
    }
}
