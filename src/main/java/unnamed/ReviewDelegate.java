package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter of a list whose rows pick an item (the list of courses).
 */
public abstract class ReviewDelegate extends RecyclerView.Adapter {
}
