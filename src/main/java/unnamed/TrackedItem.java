/*
 * Holds a label, an ItemHistory, a priority and a changeable enabled flag; the no-argument form
 * gives a new history, an empty label, priority -1 and enabled set to true.
 */
package unnamed;

public final class TrackedItem {
    public final ItemHistory history;
    public final String label;
    public final int priority;
    public boolean enabled;

    public TrackedItem(String label, ItemHistory history, int priority, boolean enabled) {
        this.label = label;
        this.history = history;
        this.priority = priority;
        this.enabled = enabled;
    }

    public TrackedItem() {
        this.history = new ItemHistory();
        this.label = "";
        this.priority = -1;
        this.enabled = true;
    }
}
