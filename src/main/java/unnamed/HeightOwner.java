/*
 * Stores a measured text height and, in its dialog role, the rows, the host activity, the apply
 * button and the adapter.
 */
package unnamed;

/**
 * A screen that sizes itself after the height of a text it shows, measured on its first layout
 * (GlobalLayoutTask's default kind).
 */
public class HeightOwner {
    public int textHeight;

    // As the alphabet review's selection dialog (TaggedPair kind 4): the rows (AlphabetReviewItem),
    // the activity it shows in, its apply button and the list's adapter.
    public java.util.ArrayList items;
    public HostActivity hostActivity;
    public android.view.View applyButton;
    public androidx.recyclerview.widget.RecyclerView.Adapter adapter;

    /**
     * Redraws the rows after a change of the selection.
     */
    public void refresh() {
        // adapter may still be null before the list is set up; refresh then does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
