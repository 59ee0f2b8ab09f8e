/*
 * One class that serves several roles, chosen by kind: a delayed loading dialog, a Realtime
 * Database query built step by step, a call answer or database operation, a keyset builder, and a
 * toString description chain. Only the fields of the current kind's role are used. The dialog role
 * runs start and stop on a main-thread handler. The query role makes a new GcTask for each
 * narrowing step and checks it with prepare. The description role links Holder nodes from head and
 * prints them in toString.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/**
 * Kind 22: a loading dialog. It shows after a short delay, so that quick work shows none, and
 * stays until stopped.
 * Kind 12: a query of the Realtime Database (the stand-in's): the database (client), the path
 * (options) and which children it keeps (builder).
 */
public class GcTask {
    public final byte kind;
    /**
     * A main-looper handler, so the dialog is shown on the UI thread whatever thread calls start.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Dialog dialog;
    public Runnable pendingShow;
    // As a call's answer (DispatchRunnable2 8): its text (payload) or error, and whether more
    // answers follow (intermediate). As a database operation (RepoOperation): the database
    // (payload) and the path (extra).
    public Object payload;
    public Object error;
    public boolean intermediate;
    public Object extra;
    // As a keyset builder (KeysetHandler.generateNew): its BuilderEntry list, the configuration
    // keys are made with, whether it was built (once only) and the keyset's annotations.
    public final java.util.ArrayList entries = new java.util.ArrayList();
    public Object configuration;
    public boolean built;
    public final java.util.HashMap annotations = new java.util.HashMap();

    public GcTask(byte kind) {
        this.kind = kind;
    }

    public void start(Context context, long delay) {
        // A second start while one is pending or showing does nothing, so dialogs never stack.
        if (pendingShow != null || (dialog != null && dialog.isShowing())) {
            return;
        }
        pendingShow = () -> {
            // Cleared first, so a start after this run, once the dialog is stopped, can schedule
            // again.
            pendingShow = null;
            // A finishing activity can't show a dialog, so the show is skipped.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            dialog = new Dialog(context);
            dialog.setContentView(new ProgressBar(context));
            // The user can't dismiss it; only stop closes it.
            dialog.setCancelable(false);
            dialog.show();
        };
        handler.postDelayed(pendingShow, delay);
    }

    /**
     * Shows the loading dialog at once.
     */
    public void show(Context context) {
        // Still posted through the handler, so the dialog appears on the next turn of the main
        // loop, not inside this call.
        start(context, 0L);
    }

    /**
     * Kind 14 (the store's loading dialog, as kind 22): starts it after the short delay, so that
     * a quick purchase shows none.
     */
    public void attach(Context context) {
        // With 200 ms, work that ends sooner never shows a dialog.
        start(context, 200L);
    }

    /**
     * Closes the loading dialog, as stop.
     */
    public void dismiss() {
        stop();
    }

    /**
     * Closes the loading dialog once what it waited for has loaded (DispatchTask2 0, 15, 16).
     */
    public void finish() {
        stop();
    }

    public void stop() {
        // Cancelling the pending show covers a stop that comes before the delay has passed.
        if (pendingShow != null) {
            handler.removeCallbacks(pendingShow);
            pendingShow = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    // Kind 12
    public Object client;
    public Object options;
    public Object builder;
    public boolean orderSet;

    /**
     * orderSet records whether builder already has an order, so that field can refuse a second
     * one.
     */
    public GcTask(byte kind, ClientRef client, OptionsRef options, QueryBuilder builder, boolean orderSet) {
        this.kind = kind;
        this.client = client;
        this.options = options;
        this.builder = builder;
        this.orderSet = orderSet;
    }

    /**
     * Checks that a query orders its children by at most one thing before it runs.
     */
    public static void prepare(QueryBuilder query) {
        // A start without an order is refused: startAt(10) on an unordered query throws
        // IllegalArgumentException.
        if (query.start != null && query.orderBy == null) {
            throw new IllegalArgumentException("A start value needs an order");
        }
    }

    private GcTask narrowed(QueryBuilder query) {
        prepare(query);
        // Each narrowing returns a new GcTask over the same client and options, and the new task's
        // orderSet follows the query's order.
        return new GcTask((byte) 12, (ClientRef) client, (OptionsRef) options, query, query.orderBy != null);
    }

    /**
     * The same query, its children ordered by the value of their child name (orderByChild).
     */
    public GcTask field(String name) {
        // Only one order is allowed; a second call to field or orderBy throws.
        if (orderSet) {
            throw new IllegalArgumentException("The query is ordered already");
        }
        QueryBuilder query = ((QueryBuilder) builder).build();
        query.orderBy = name;
        return narrowed(query);
    }

    public GcTask orderBy(String name) {
        return field(name);
    }

    /**
     * Keeps the children whose order value is value or more (startAt).
     */
    public GcTask startAt(long value) {
        QueryBuilder query = ((QueryBuilder) builder).build();
        // The long bound is stored as a double.
        query.start = (double) value;
        query.startInclusive = true;
        return narrowed(query);
    }

    /**
     * Keeps the children whose order value is above value (startAfter).
     */
    public GcTask startAfter(long value) {
        QueryBuilder query = ((QueryBuilder) builder).build();
        query.start = (double) value;
        // startInclusive false makes the bound exclusive; otherwise this works like startAt.
        query.startInclusive = false;
        return narrowed(query);
    }

    /**
     * Keeps the first count children in order (limitToFirst).
     */
    public GcTask limit(int count) {
        QueryBuilder query = ((QueryBuilder) builder).build();
        query.limit = count;
        return narrowed(query);
    }

    /**
     * Keeps every child: no start and no limit.
     */
    public GcTask all() {
        QueryBuilder query = ((QueryBuilder) builder).build();
        query.start = null;
        // Setting start to null and limit to 0 is how this builder represents having no bound.
        query.limit = 0;
        return narrowed(query);
    }

    /**
     * Reads once; the listener gets the snapshot on the main thread.
     */
    public void get(SnapshotListener listener) {
        ((ClientRef) client).read((OptionsRef) options, (QueryBuilder) builder, listener);
    }

    /**
     * The same as get.
     */
    public void fetch(SnapshotListener listener) {
        get(listener);
    }

    // Kind 30: a description of an object (ToStringHelpers.of): its class name and the chain of
    // values added (head first).
    public String className;
    /**
     * head is an empty first node that toString skips; tail is the last node, the one that add
     * links after.
     */
    public Holder head;
    public Object tail;
    // Kind 13: the listener its events go to.
    public Object target;

    /**
     * Kind 30: adds "name=value" to the description.
     */
    public GcTask add(Object value, String name) {
        // Each add links a new Holder after tail and returns this, so calls chain; tail must
        // already point at a node, such as head.
        Holder link = new Holder((byte) 5);
        link.value = name + "=" + value;
        ((Holder) tail).next = link;
        tail = link;
        return this;
    }

    @Override
    public String toString() {
        // Other kinds use Object's text.
        if (kind != 30) {
            return super.toString();
        }
        // For className User with adds of 3 as id and a as name, the text is "User{id=3, name=a}";
        // with no adds, it is "User{}".
        StringBuilder text = new StringBuilder(className).append('{');
        String separator = "";
        for (Holder link = head.next; link != null; link = link.next) {
            text.append(separator).append(link.value);
            separator = ", ";
        }
        return text.append('}').toString();
    }
}
