/*
 * Serves several unrelated roles in one mutable class, and which fields mean anything depends on
 * the role and its kind byte. The overlays map and release serve the change batches. selectPage
 * serves the tab listener, log and lines the sync's logger, and value with next a linked chain of
 * description links. The constructors fill only the fields of their role, so the rest stay null,
 * false or 0.
 */
package unnamed;

import java.util.HashMap;

/**
 * The overlays of unsent change batches, by batch id.
 */
public class Holder implements PageSelectionListener {
    public final HashMap overlays = new HashMap();

    // As a tab listener (kind 24): the statistics' progress card (holder, its ColumnHolder) whose
    // pager shows the pages of modules; owner is the card's adapter.
    public Object owner;
    public Object holder;
    public Object modules;
    public byte kind;

    // The screen of the list this holder's adapter fills (a ChildView).
    public Object view;

    // As the holder of a store list (LevelListAdapter.holder): its context, the StoreFragment it
    // is shown in and its adapter.
    public Object context;
    public Object fragment;
    public Object adapter;

    public Holder() {
    }

    public Holder(Object owner, Object holder, Object modules, byte kind) {
        this.owner = owner;
        this.holder = holder;
        this.modules = modules;
        this.kind = kind;
    }

    /**
     * The tab at page (0 the first) shows its page of the card's pager.
     */
    @Override
    public void selectPage(int page) {
        androidx.viewpager2.widget.ViewPager2 pager = ((ColumnHolder) holder).viewPager;
        // A page outside the module list is ignored: with three modules, pages 0 to 2 switch the
        // pager and 3 or -1 do nothing. A card whose pager is not yet set is skipped the same way.
        if (pager != null && page >= 0 && page < ((java.util.ArrayList) modules).size()) {
            pager.setCurrentItem(page);
        }
    }

    /**
     * The overlays of batch batchId go (the batch was sent or rejected).
     */
    public void release(int batchId) {
        // The int is boxed to an Integer, so this removes only entries stored under Integer keys;
        // an unknown id leaves the map as it was.
        overlays.remove(batchId);
    }

    // As a link of a description chain (kind 5): the value it shows and the next link.
    public Object value;
    public Holder next;

    public Holder(byte kind) {
        this.kind = kind;
    }

    // As a log (a sync's logger): on when asked for; each message is kept in lines.
    public boolean enabled;
    public final java.util.ArrayList<String> lines = new java.util.ArrayList<>();

    public boolean isEnabled() {
        return enabled;
    }

    public void log(String message, Object detail) {
        // Messages logged while disabled are dropped, not buffered for later.
        if (enabled) {
            // A detail is appended after one space: "sent" with 5 becomes "sent 5", and a null
            // detail keeps the bare message.
            lines.add(detail == null ? message : message + " " + detail);
        }
    }

    // Kind 1 of ActionRunnable: the list step whose list is refreshed.
    public Object controller;

    // Kind 22: the complete children of a view (ActionDispatcher3): owner the pending writes,
    // holder the view cache, modules the server's node.
    public Holder(byte kind, Object owner, Object holder, Object modules, boolean unused) {
        // Delegates to the four-argument constructor, so kind 22 stores its pending writes, view
        // cache and node in the same owner, holder and modules fields.
        this(owner, holder, modules, kind);
    }

    // As a queue of topic operations: the operations in order (an ArrayDeque of strings) and the
    // SharedPreferences that TaskRunner2 kind 27 saves them to.
    public Object items;
    public Object store;
}
