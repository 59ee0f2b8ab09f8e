/*
 * An immutable value. StreakAdapter turns day into the weekday label and uses kept and today for
 * the circle. StreakResources picks a picture by dayNumber.
 */
package unnamed;

/**
 * A day of the streak screen's week row: its place in the week (1 to 7), its day number
 * (AppUtils.getCurrentDay), whether it counts for the streak, and whether it is today.
 */
public final class StreakDay {
    public final int dayNumber;
    public final int day;
    public final boolean kept;
    public final boolean today;

    public StreakDay(int dayNumber, int day, boolean kept, boolean today) {
        this.dayNumber = dayNumber;
        this.day = day;
        this.kept = kept;
        this.today = today;
    }
}
