/*
 * A one-method callback, so it can be given as a lambda, taking the position and the on-or-off
 * flag.
 */
package unnamed;

/**
 * Told that an item (a day) was picked, and whether it was picked on.
 */
public interface DayPickListener {
    void onItemSelected(int index, boolean selected);
}
