/*
 * Holds a target, an index and a kind, so one object can serve both as an int callback and as a
 * Runnable. Either way it ends in the same calendar refresh.
 */
package unnamed;

/**
 * Told an index back. Kind 15: the info of a streak calendar day (target the ActionDispatcher2 of
 * the calendar) was closed, and the calendar shows again as it is now.
 */
public final class IndexedCallback implements IntCallback, Runnable {
    public final Object target;
    public final int index;
    public final byte kind;

    public IndexedCallback(Object target, int index, byte kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void accept(int value) {
        // The value passed in is never read, and every kind, 15 or not, takes the same branch.
        switch (kind) {
            case 15:
            default:
                ((StreakCalendarFragment) ((ActionDispatcher2) target).target).refresh(true);
                break;
        }
    }

    @Override
    public void run() {
        accept(index);
    }
}
