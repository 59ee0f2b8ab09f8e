/*
 * Builds a month's data in run. That data is the day list with leading nulls, and the streak,
 * learned and earned-back days converted from epoch days to LocalDate. These go into RowData with
 * today as the anchor. The loadCounter token decides whether the result is still wanted. Without a
 * fragment context, run returns and posts nothing.
 */
package unnamed;

import android.content.Context;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Loads a month of the streak calendar off the main thread (kind 0): its grid of days (blanks
 * before the 1st, from the calendar's first day of the week) and the streak's days (StreakState).
 * The month then shows on the grid first picks (CalendarUpdateTask), unless a later load overtook
 * this one.
 */
public final class CalendarLoader implements Runnable {
    public final StreakCalendarFragment fragment;
    public final LocalDate date;
    public final int token;
    public final boolean first;
    public final int direction;
    public final boolean animate;
    public final byte kind;

    public CalendarLoader(StreakCalendarFragment fragment, LocalDate date, int token, boolean first, int direction, boolean animate, byte kind) {
        this.fragment = fragment;
        this.date = date;
        this.token = token;
        this.first = first;
        this.direction = direction;
        this.animate = animate;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        LocalDate month = date.withDayOfMonth(1);
        ArrayList days = new ArrayList();
        // java.time numbers Monday 1 ... Sunday 7; the calendar Sunday 1 ... Saturday 7
        int weekday = month.getDayOfWeek().getValue() % 7 + 1;
        // Blanks before the 1st: a Wednesday 1st gets 3 with firstDayOfWeek 1 and 2 with
        // firstDayOfWeek 2. A 1st on the first day of the week gets none. Adding 7 keeps the
        // modulo non-negative.
        for (int i = (weekday - fragment.firstDayOfWeek + 7) % 7; i > 0; i--) {
            days.add(null);
        }
        for (int day = 1; day <= month.lengthOfMonth(); day++) {
            days.add(month.withDayOfMonth(day));
        }

        // The stored days are epoch days; they become LocalDate because that is what
        // CalendarAdapter compares against.
        StreakState streak = StreakState.load(context);
        ArrayList streakDays = new ArrayList();
        for (int day : streak.streakDays) {
            streakDays.add(LocalDate.ofEpochDay(day));
        }
        HashSet learned = new HashSet();
        for (int day : streak.learnedDays) {
            learned.add(LocalDate.ofEpochDay(day));
        }
        // The handler's target serves as the set of earned-back days.
        MultiRoleHandler earnedBack = new MultiRoleHandler((byte) 25);
        for (int day : streak.earnedDays) {
            ((HashSet) earnedBack.target).add(LocalDate.ofEpochDay(day));
        }
        RowData data = new RowData();
        data.list = streakDays;
        data.set = learned;
        data.handler = earnedBack;
        // Today becomes the adapter's anchor: later days show as FUTURE, and today gets the ring.
        data.anchorDate = LocalDate.ofEpochDay(streak.today);

        // Only a load whose token still matches loadCounter sets titleMonth and posts; an outdated
        // load is dropped.
        if (token == fragment.loadCounter.get()) {
            fragment.titleMonth = month;
            // The update goes through handler because run works off the main thread.
            fragment.handler.post(new CalendarUpdateTask(fragment, days, first, date, data, animate, direction));
        }
    }
}
