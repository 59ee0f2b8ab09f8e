/*
 * A Runnable whose kind picks the effect; only kind 3 does anything, and other kinds return
 * without changing anything.
 */
package unnamed;

import java.time.LocalDate;

/**
 * Runs at the end of an animation; kind picks what ends. Kind 3: the streak calendar's new month
 * has slid in: it is the month shown, on its grid, and the calendar moves again.
 */
public final class CalendarEndAction implements Runnable {
    public final byte kind;
    public final Object target;
    public final LocalDate date;
    public final boolean flag;

    public CalendarEndAction(byte kind, Object target, LocalDate date, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.date = date;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                StreakCalendarFragment calendar = (StreakCalendarFragment) target;
                // Any date in the month is stored as the month's first day.
                calendar.displayedMonth = date.withDayOfMonth(1);
                calendar.showingFirst = flag;
                // loading is cleared last, so the previous-month button (CalendarClickAction kind
                // 19) acts again only once the month and flag are in place.
                calendar.loading = false;
                break;
            }
        }
    }
}
