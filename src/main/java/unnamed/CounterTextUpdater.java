/*
 * A one-method callback for views that redraw a shown count.
 */
package unnamed;

/**
 * Told to show a count again (the value passed is not needed by every updater).
 */
public interface CounterTextUpdater {
    void updateCounterText(int count);
}
