package unnamed;

/**
 * The adapter of the level list, whose rows are ItemViewHolders. ItemViewHolder only keeps it;
 * its list comes with the callers that fill and click it (MultiClickListener and the others).
 */
public class LevelListAdapter {
}
