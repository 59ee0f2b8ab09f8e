/*
 * One callback object serves many unrelated listener interfaces. Each method casts target to the
 * type it needs and reads value as a list position, offer type, batch id, token counter or step
 * code. Only the method that matches the kind of target stored can succeed; any other cast throws
 * ClassCastException. Neither field changes after construction, so all effects happen in the
 * targets that get called.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;

public final class ItemCallback implements DataProvider, Continuation, View.OnLongClickListener, OffersListener, OnApplyWindowInsetsListener, ItemRefresher, View.OnClickListener, ValueConsumer {
    /**
     * Its meaning depends on which interface method is called: a position, offer type, batch id,
     * token counter or step code.
     */
    public final int value;
    public final Object target;

    public ItemCallback(Object target, int value) {
        this.value = value;
        this.target = target;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsWrapper) {
        // The target may be null here; in that case only the view passed in is padded.
        View paddedView = (View) this.target;
        WindowInsetsCompat insetsHolder = windowInsetsWrapper;
        Insets insets = insetsHolder.getInsets(647);
        Insets extraInsets = insetsHolder.getInsets(8);
        // Bottom padding is the part of the second mask's bottom inset that goes beyond the first
        // mask's, clamped at 0. For example, bottoms of 40 and 300 give 260, while 40 and 0 give
        // 0.
        int bottomDelta = extraInsets.bottom - insets.bottom;
        int left = insets.left;
        int top = insets.top;
        int right = insets.right;
        view.setPadding(left, top, right, Math.max(0, bottomDelta));
        if (paddedView != null) {
            int bottom = insets.bottom;
            // The target keeps its start, top and end padding and gets value plus the first mask's
            // bottom inset. The insets are returned unconsumed.
            paddedView.setPaddingRelative(paddedView.getPaddingStart(), paddedView.getPaddingTop(), paddedView.getPaddingEnd(), this.value + bottom);
        }
        return windowInsetsWrapper;
    }

    @Override
    public final void refresh() {
        ListHost listHost = (ListHost) this.target;
        int position = this.value;
        listHost.adapter.notifyItemChanged(position);
    }

    @Override
    public final void onOffersResult(OffersResult offersResult, DateClickAction dateClickAction) {
        LettersClickListener listener = (LettersClickListener) this.target;
        int offerType = this.value;
        // Any nonzero response code reports an error and delivers no items at all.
        if (offersResult.responseCode != 0) {
            listener.onError("Subscription offers error: " + offersResult.responseCode);
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (OfferItem offerItem : (List<OfferItem>) dateClickAction.items) {
            // Each offer becomes a TrackedItem tagged with value as its offer type. An offer whose
            // construction throws JSONException is left out, and the rest are still delivered.
            try {
                arrayList.add(new TrackedItem(offerItem.id, new ItemHistory(offerType, offerItem), 1, true));
            } catch (JSONException e) {
                String str = offerItem.id;
            }
        }
        listener.onItems(arrayList);
    }

    @Override
    public final boolean onLongClick(View view) {
        ReviewAdapter reviewAdapter = (ReviewAdapter) this.target;
        ArrayList topics = reviewAdapter.items;
        int position = this.value;
        ((ReviewTopic) topics.get(position)).selected = !((ReviewTopic) topics.get(position)).selected;
        reviewAdapter.notifyItemChanged(position);
        return false;
    }

    @Override
    public final Object get() {
        Session session = (Session) this.target;
        RequestQueue requestQueue = (RequestQueue) session.queue;
        // Reads the stored batch for this uid and batch id; SQLite SUBSTR limits the column to its
        // first 1000000 units.
        WebSocketClient query = ((SqlDatabase) requestQueue.db).query("SELECT SUBSTR(mutations, 1, ?) FROM mutations WHERE uid = ? AND batch_id = ?");
        int batchId = this.value;
        query.setArgs(new Object[]{1000000, (String) requestQueue.uid, batchId});
        Cursor cursor = query.queryCursor();
        MutationBatch batch;
        try {
            // If no row exists, batch becomes null, and the check below then fails.
            batch = cursor.moveToFirst() ? requestQueue.decodeBatch(cursor.getBlob(0), batchId) : null;
        } catch (Throwable e) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
            }
            throw e;
        }
        cursor.close();
        Asserts.check(batch != null, "Attempt to reject nonexistent batch!");
        ((RequestQueue) session.queue).removeBatch(batch);
        ((RequestQueue) session.queue).commit();
        ((Holder) session.holder).release(batchId);
        // This runs only after the batch is removed, committed and released. The batch keys are
        // resolved and pushed into rowData before compute builds the result for the same keys.
        RowData rowData = (RowData) session.rowData;
        HashSet keys = batch.getKeys();
        rowData.update(((LettersClickListener) rowData.source).resolve(keys));
        return ((RowData) session.rowData).compute(batch.getKeys());
    }

    @Override
    public final void invoke(Object obj) {
        EventPayload payload = (EventPayload) this.target;
        // Forwards this payload and position to whichever listener is passed in.
        int position = this.value;
        ((PayloadListener) obj).onEvent(payload, position);
    }

    @Override
    public final Object then(Task task) {
        AuthTokenProvider provider = (AuthTokenProvider) this.target;
        // value holds the tokenCounter seen when this token request was issued.
        int counter = this.value;
        Task nextTask;
        synchronized (provider) {
            // Only deliver the result if no token change happened meanwhile
            if (counter == provider.tokenCounter) {
                if (task.isSuccessful()) {
                    return Tasks.forResult(((TokenResult) task.getResult()).token);
                }
                return Tasks.forException(task.getException());
            }
            LogUtil.log(1, "FirebaseAuthCredentialsProvider", "getToken aborted due to token change");
            // The stale result is dropped, and a fresh getToken starts while the lock is still
            // held; its task is returned in place of the old one.
            nextTask = provider.getToken();
        }
        return nextTask;
    }

    @Override
    public final void onClick(View view) {
        OnboardingDispatcher onboardingDispatcher = ((OnboardingType3Fragment) this.target).dispatcher;
        if (onboardingDispatcher != null) {
            int step = this.value;
            // Steps 11 and 13 hide step 33, and every other step hides 39. If the fragment has no
            // dispatcher, the click does nothing.
            onboardingDispatcher.hideStep((step == 11 || step == 13) ? 33 : 39);
        }
    }

    /**
     * A deferred step hands on a value (ActionRunnable6 tag 3): the target takes it.
     */
    public final void accept(int code) {
        ((IntCallback) this.target).accept(code);
    }
}
