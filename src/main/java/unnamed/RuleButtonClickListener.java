/*
 * One class serving several roles, picked by kind and constructor: the report button of a search
 * result (kinds 18 and 19), a dismiss callback that refreshes a list, a builder of one product
 * entry, a table of references per target, and plain holders for a failed call, a photo and a rule
 * view. Only the first constructor sets adapter, so onRelease needs an instance made by it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norvotix.indonesian.R;

/**
 * The report button of an open search result: 18 a phrase (a GameItem), 19 a word (a WordItem).
 * It writes a message about a mistake in the item to the content's support address.
 */
public final class RuleButtonClickListener implements TouchListener, DialogDismissCallback {
    public final SearchResultsAdapter adapter;
    public final Object item;
    public final byte kind;

    public RuleButtonClickListener(SearchResultsAdapter adapter, Object item, byte kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    // Kind 15: a failed call (TaggedHolder's flow roles): the error, or the failed task's result.
    public Throwable cause;
    public TaskResult result;

    // Kind 10: one product to ask the store about (its id and type).
    public String productId;
    public String productType;

    // Kind 0: the course list's message about the connection closed (item: the list).
    public RuleButtonClickListener(JsonDecoder owner, Object list, byte kind) {
        this.adapter = null;
        this.item = list;
        this.kind = kind;
    }

    @Override
    public void onDialogDismissed() {
        ((androidx.recyclerview.widget.RecyclerView) item).getAdapter().notifyDataSetChanged();
    }

    // Kind 25: the handler of the list dialog a DispatchTask2 (kind 15) opened (item: its context).
    public DispatchTask2 task;

    public RuleButtonClickListener(DispatchTask2 task, android.content.Context context, byte kind) {
        this.adapter = null;
        this.item = context;
        this.kind = kind;
        this.task = task;
    }

    /**
     * Fields are filled in after construction; adapter and item stay null.
     */
    public RuleButtonClickListener(byte kind, boolean unused) {
        this.adapter = null;
        this.item = null;
        this.kind = kind;
    }

    public ProductEntry build() {
        if (productId == null) {
            // The id is checked before the type, so when both are missing the message names the
            // id.
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if (productType == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        return new ProductEntry(productId, productType);
    }

    @Override
    public void onRelease(View view) {
        Activity2 activity = adapter.language;
        String text;
        int presentationId;
        // Any kind other than 18 is read as a WordItem.
        if (kind == 18) {
            text = ((GameItem) item).text;
            presentationId = ((GameItem) item).presentationId;
        } else {
            text = ((WordItem) item).text;
            presentationId = ((WordItem) item).presentationId;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.search_report_address)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.search_report_subject, text));
        // The body is the item's subtitle, built with 3 for a phrase and 2 for a word, together
        // with its presentation id.
        intent.putExtra(Intent.EXTRA_TEXT, SearchResultsAdapter.buildSubtitle(activity, kind == 18 ? 3 : 2, presentationId));
        // With no app for mailto, startActivity would throw ActivityNotFoundException, so a dialog
        // says so instead.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            new AlertDialogBuilder().show(activity, activity.getString(R.string.search_report_title), activity.getString(R.string.search_report_no_app));
        }
    }

    // The documents each target holds, by target id (the local store's view references).
    public final java.util.HashMap<Integer, java.util.ArrayList> referencesById = new java.util.HashMap<>();

    /**
     * Takes away the references of target id and goes over them.
     */
    public Iterable listenersFor(int id) {
        // The references are removed from the map, so a second call for the same id gets an empty
        // list.
        java.util.ArrayList removed = referencesById.remove(id);
        final java.util.ArrayList references = removed != null ? removed : new java.util.ArrayList();
        // Each iteration wraps the removed list in a new MappedIterator of kind 0, so the result
        // can be walked more than once.
        return () -> new MappedIterator(references.iterator(), (byte) 0);
    }

    // A photo taken for a screen: the screen (owner, a Loader) and the photo's file (payload).
    public Object owner;
    public Object payload;

    // The rule view shown over a report (ActionDispatcher hides it).
    public RuleView view;
}
