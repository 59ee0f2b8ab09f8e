/*
 * Dispatches a click by kind; only kind 15 is handled, and any other kind throws
 * IllegalStateException.
 */
package unnamed;

import android.view.View;

/**
 * A button's click; kind picks the role. 15: the streak calendar's next-month button (target
 * the GlobalLayoutTask of the calendar's first layout).
 */
public final class ButtonClickAction implements ViewClickCallback {
    public final Object target;
    public final byte kind;

    public ButtonClickAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onViewClick(View view) {
        switch (kind) {
            case 15: {
                StreakCalendarFragment calendar = (StreakCalendarFragment) ((GlobalLayoutTask) target).owner;
                // Ignores clicks while a month is loading, so quick repeated taps cannot skip
                // months.
                if (!calendar.loading) {
                    // Shows the month after the displayed one, for example April after March; the
                    // second argument is passed through as 1.
                    calendar.showMonth(calendar.displayedMonth.plusMonths(1), 1);
                }
                return;
            }
            default:
                throw new IllegalStateException("no click of kind " + kind);
        }
    }
}
