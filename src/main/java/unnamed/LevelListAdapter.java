/*
 * An abstract RecyclerView adapter that only holds shared fields: a context, an untyped holder,
 * the row list, a renderer and a host. Subclasses supply the adapter methods.
 */
package unnamed;

/**
 * The adapter of the level list, whose rows are ItemViewHolders. ItemViewHolder only keeps it;
 * its list comes with the callers that fill and click it (MultiClickListener and the others).
 */
public abstract class LevelListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    // The activity the list is shown in.
    public android.content.Context context;
    // As the list of the family plan's members: the Holder of its screen (context, fragment,
    // adapter).
    public Object holder;
    // The rows (LevelItem), and what draws the list (a ViewRenderer, whose controller keeps the
    // chosen row).
    public java.util.ArrayList items = new java.util.ArrayList();
    public Object renderer;
    // As the store's list of courses: its controller (a LevelController).
    public Object host;
}
