/*
 * Does several unrelated jobs, each chosen by kind and each with its own constructor and fields.
 * As a Runnable only kind 29 runs, and it consumes a queued purchase through the billing manager's
 * client. saveResults turns an alphabet session's game results into one dashboardProgress row per
 * letter and adds the session's flowers. Built with a Context, it inflates rows on the main looper
 * and hands each to its callback. As a loader registry, build finds a factory by the names of the
 * model and data classes.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Kind 7 saves an alphabet session's results (saveResults).
 * Kind 8: the dashboard's row inflater. Rows are inflated one by one in later turns of the UI
 * thread, in the order asked, so that a long topic does not hold up the screen, and each is
 * handed to its callback.
 */
public final class ProgressSaver implements Runnable {
    public final byte kind;
    /**
     * Weak, so queued inflations do not keep a closed screen alive; once it is cleared, a posted
     * inflation is skipped and its callback never runs.
     */
    public WeakReference contextRef;
    /**
     * Bound to the main looper, and set only by the Context constructor, so inflate needs an
     * instance built that way.
     */
    public Handler handler;
    // The find-pairs round's results (DismissCallback kind 0): the holder of the dialog
    // coordinator, the activity and the cards' items.
    public Object holder;
    public Object context;
    public Object items;

    // The game session whose hints dialog DispatchTask2 kind 0 opens.
    public android.app.Activity activity;

    public ProgressSaver(byte kind) {
        this.kind = kind;
    }

    // Kind 29: consumes a purchase once the billing client is connected (TaggedPayload's consume,
    // queued while the client was not ready): holder the billing manager.
    public ConsumeRequest consumeRequest;
    public PurchaseRequest purchase;

    public ProgressSaver(byte kind, BillingManager manager, ConsumeRequest request, PurchaseRequest purchase, boolean unused) {
        this.kind = kind;
        this.holder = manager;
        this.consumeRequest = request;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        // Every kind but 29 throws, so only instances from the billing constructor may be posted
        // as a Runnable.
        if (kind != 29) {
            throw new IllegalStateException("no task of kind " + kind);
        }
        BillingManager manager = (BillingManager) holder;
        // Only the purchase's first product id reaches DateClickAction, and consumeRequest goes to
        // the client together with that listener.
        manager.billingClient.consume(new DateClickAction(manager, purchase, (String) purchase.getProducts().get(0)), consumeRequest);
    }

    // Kind 18: the find-pairs round's results (see holder, context, items above).
    public ProgressSaver(byte kind, Object holder, Context context, ArrayList items, boolean unused) {
        this.kind = kind;
        this.holder = holder;
        this.context = context;
        this.items = items;
    }

    /**
     * Kind 7: saves an alphabet session's results into dashboardProgress, one row per letter of
     * the session's topic: a letter whose games were all right becomes known, any other stays
     * being learned, and a known letter stays known. The session's flowers join the user's.
     * onSaved runs once all is saved.
     */
    public final void saveResults(BaseGameActivity activity, ArrayList results, Runnable onSaved) {
        // A LinkedHashMap keeps the letters in the order they are first met, so rows are written
        // in that order.
        LinkedHashMap<Integer, Boolean> allRight = new LinkedHashMap<>();
        for (Object item : results) {
            GameResult result = (GameResult) item;
            // Games over several letters carry no letter of their own.
            if (result.mediaId != 0) {
                Boolean right = allRight.get(result.mediaId);
                // A letter stays true only while every game on it had no wrong answers. For
                // example, letter 5 with games of 0 and then 2 wrong answers goes true, then (true
                // && false) = false, and no later game can set it back.
                allRight.put(result.mediaId, (right == null || right) && result.wrongAnswers == 0);
            }
        }
        ProgressDatabase database = ProgressDatabase.getInstance(activity);
        for (Map.Entry<Integer, Boolean> letter : allRight.entrySet()) {
            // The stored known sum is read only when this session had a mistake. A value of 1 or
            // more keeps the letter known, so a known letter never falls back to learning.
            boolean known = letter.getValue()
                    || ProgressRepository.sums(activity, "languageID = ? and appID = 1 and topicID = ? and subtopicID = ?",
                    activity.languageId, activity.topicId, letter.getKey())[0] >= 1.0f;
            // Known writes (known 1, learning 0) and anything else writes (0, 1). INSERT OR
            // REPLACE overwrites any row that conflicts on the table's keys.
            database.execute("INSERT OR REPLACE INTO dashboardProgress (languageID, appID, topicID, subtopicID, known, learning) VALUES (?, 1, ?, ?, ?, ?)",
                    new Object[]{activity.languageId, activity.topicId, letter.getKey(), known ? 1.0f : 0.0f, known ? 0.0f : 1.0f});
        }
        // Flowers are added only when positive. The same amount goes into both the total and the
        // temporary count.
        if (activity.localFlowers > 0) {
            AppPreferences.setFlowers(activity, AppPreferences.getFlowers(activity) + activity.localFlowers);
            AppPreferences.addFlowersTemp(activity, activity.localFlowers);
        }
        // onSaved may be null. It runs on the caller's thread once every write has been issued.
        if (onSaved != null) {
            onSaved.run();
        }
    }

    public ProgressSaver(Context context, byte kind) {
        this.kind = kind;
        this.contextRef = new WeakReference<>(context);
        this.handler = new Handler(Looper.getMainLooper());
    }

    // As a loader registry (a LoaderFactory builds its loaders from it): the factories of the
    // loaders by model and data class ("model->data").
    public final java.util.HashMap<String, LoaderFactory> loaderFactories = new java.util.HashMap<>();

    /**
     * The loader of models of modelClass as dataClass, made by the factory registered for them.
     */
    public ResourceLoader build(Class modelClass, Class dataClass) {
        // The key is made from full class names, for example "a.Model->b.Data". A pair with no
        // factory throws instead of returning null.
        LoaderFactory factory = loaderFactories.get(modelClass.getName() + "->" + dataClass.getName());
        if (factory == null) {
            throw new IllegalStateException("No loader for " + modelClass.getName() + " as " + dataClass.getName());
        }
        // The registry hands itself to the factory.
        return factory.createSession(this);
    }

    public final void inflate(final int layoutRes, final SubtopicInflateCallback callback) {
        // Posting puts off the inflation to a later turn even when called on the main thread.
        // Since the handler runs posts first in, first out, rows arrive in the order they were
        // asked for.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Context context = (Context) contextRef.get();
                if (context != null) {
                    // With no root, the layout's own root layout params are not applied and the
                    // view is not attached; the callback places it.
                    View view = LayoutInflater.from(context).inflate(layoutRes, null, false);
                    callback.onInflateFinished(view, layoutRes);
                }
            }
        });
    }
}
