/*
 * Holds one row of a check list together with its ticked state.
 */
package unnamed;

/**
 * A row of a check list (the onboarding's reasons for learning): its icon, its text and whether it
 * is ticked.
 */
public class CheckableItem {
    public final int imageResId;
    public final String title;
    /**
     * Starts unticked.
     */
    public boolean checked;

    public CheckableItem(int imageResId, String title) {
        this.imageResId = imageResId;
        this.title = title;
    }
}
