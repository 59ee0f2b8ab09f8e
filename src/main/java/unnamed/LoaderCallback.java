/*
 * owner and target are cast by role: onStatsLoaded expects a PerformanceAdapter and an
 * ActiveWordsHolder, and onRelease expects a ReviewAdapter and a BatteryItem. A callback built
 * with the one-argument constructor has both null.
 */
package unnamed;

/**
 * One class for several loader callbacks; kind picks the role. RegistryLoaderCallback is the load
 * of the user's progress.
 */
public class LoaderCallback implements TouchListener {
    public final byte kind;

    public LoaderCallback(byte kind) {
        this(null, null, kind);
    }

    // Kind 0: the active words card (owner its PerformanceAdapter, target its ActiveWordsHolder)
    // gets the words and phrases StatsLoader read, grouped by battery, and shows the words.
    // Kind 2: the info button of a battery group of the review (owner its ReviewAdapter, target
    // the BatteryItem) says which items the group holds.
    public Object owner;
    public Object target;

    public LoaderCallback(Object owner, Object target, byte kind) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    public void onStatsLoaded(java.util.ArrayList<BatteryItem> words, java.util.ArrayList<BatteryItem> phrases) {
        PerformanceAdapter adapter = (PerformanceAdapter) owner;
        ActiveWordsHolder holder = (ActiveWordsHolder) target;
        // Both lists are cached on the adapter, and resetStatGroups resets their groups before the
        // words are flattened into one list.
        adapter.cachedStats = words;
        adapter.cachedChallenges = phrases;
        PerformanceAdapter.resetStatGroups(adapter.cachedStats);
        PerformanceAdapter.resetStatGroups(adapter.cachedChallenges);
        java.util.ArrayList<StatsItem> entries = new java.util.ArrayList<>();
        // Only the word groups feed the grid; the phrases are cached but not added. For example,
        // word groups of 3 and 4 entries give one list of 7, in group order.
        for (BatteryItem group : adapter.cachedStats) {
            entries.addAll(group.entries);
        }
        adapter.setupStatsGrid(2, holder.list, entries);
    }

    @Override
    public void onRelease(android.view.View view) {
        ReviewAdapter adapter = (ReviewAdapter) owner;
        BatteryItem group = (BatteryItem) target;
        android.content.Context context = adapter.context;
        // Review mode 2 picks the words string and any other mode the phrases string; the count of
        // the group's topics, for example 5, is formatted into it.
        new AlertDialogBuilder().show(context, group.title, context.getResources().getString(
                adapter.reviewMode == 2 ? com.norvotix.indonesian.R.string.review_battery_words_item : com.norvotix.indonesian.R.string.review_battery_phrase_item,
                AppUtils.formatCount(group.topics.size(), true)));
    }
}
