/*
 * Runnable that carries one deferred action, picked by a byte kind, through four untyped slots
 * (holder, primary, secondary, tertiary). A constructor stores the arguments in those slots and
 * run() casts them back to the types its branch expects, so the slot a caller fills must match
 * that branch exactly. The actions are unrelated: dialog and view updates, menu, database and
 * network callbacks, work-progress writes, measurement upload and bundling steps, a purchase link
 * and a logging call. Kinds 24 to 28 are handled by private helpers. Kind 19 can queue a new kind
 * 25 task on the service client, so one task can hand off to another.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Runnable so a task can be posted to any executor, handler or worker queue and run
 * later with the state captured at construction.
 */
public final class DispatchTask2 implements Runnable {
    /**
     * Selects the branch of run(); it is final, so one instance performs one action however often
     * it runs.
     */
    public final byte kind;
    /**
     * The four slots hold different types per kind; the cast in run() fails with
     * ClassCastException if a caller fills a slot with the wrong type for its kind.
     */
    public Object holder;
    public Object primary;
    public Object secondary;
    /**
     * Kind 7 writes the parsed metadata result back into this slot while it runs, so that branch
     * reads a value it also produced.
     */
    public Object tertiary;

    // The first argument becomes the holder, the rest fill primary, secondary and tertiary
    public DispatchTask2(Object holder, Object primary, Object secondary, Object tertiary, byte kind) {
        // Same slot order as the argument order, unlike the next constructor, which differs only
        // by a trailing boolean that is ignored.
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.holder = holder;
    }

    // The last object argument becomes the holder
    public DispatchTask2(Object primary, Object secondary, Object tertiary, Object holder, byte kind, boolean unused) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.holder = holder;
    }

    /**
     * Stores the list in primary, so the kind 0, 14, 15 and 16 branches, which read a list from
     * primary, can be built through this signature.
     */
    public DispatchTask2(Object holder, Object secondary, Object tertiary, ArrayList items, byte kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.primary = items;
        this.holder = holder;
    }

    /**
     * Fixed to kind 23; requireNonNull fails at construction rather than later inside run() on a
     * worker thread.
     */
    public DispatchTask2(MeasurementFacade facade, AtomicReference result, String first, String second) {
        this.kind = 23;
        this.primary = result;
        this.secondary = first;
        this.tertiary = second;
        Objects.requireNonNull(facade);
        this.holder = facade;
    }

    /**
     * Fixed to kind 3, which rebuilds the gift item rows inside the given container.
     */
    public DispatchTask2(final GiftItemsDialog holder, final LinearLayout containerLayout, final ArrayList items, final View container) {
        this.kind = 3;
        this.secondary = containerLayout;
        this.primary = items;
        this.tertiary = container;
        this.holder = holder;
    }

    /**
     * Fixed to kind 7 with every slot left null; the storage reference, task completion source and
     * request sender must be set on the fields before run() is called.
     */
    public DispatchTask2() {
        this.kind = 7;
    }

    // Kind 11 keeps the bundle as secondary, every other kind keeps the query string
    public DispatchTask2(OnboardingDispatcher dispatcher, TypedHandler handler, String query, Bundle extras, ResultSender sender, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                this.holder = dispatcher;
                this.primary = handler;
                this.secondary = extras;
                this.tertiary = sender;
                return;
            default:
                this.holder = dispatcher;
                this.primary = handler;
                this.secondary = query;
                this.tertiary = sender;
                return;
        }
    }

    /**
     * Kind 24: checks the thread and component state, builds a fresh request for this app and
     * queues a kind 8 service task with the two names and the callback, so the service call runs
     * in the client's own queue.
     */
    private final void queueUpload() {
        ServiceClient client = ((AppMeasurementDynamiteService) this.holder).a.serviceClient();
        ResultCallback callback = (ResultCallback) this.primary;
        String name = (String) this.secondary;
        String name2 = (String) this.tertiary;
        client.checkOnWorkerThread();
        client.checkComponentReady();
        AppRequest appInfo = client.buildRequest(false);
        client.enqueue(new ServiceTask(client, name, name2, appInfo, callback, (byte) 8));
    }

    /**
     * Kind 25: asks the bound measurement service to bundle the event and hands the bytes to the
     * callback. The finally block delivers in every path, so the callback receives null bytes when
     * the service is missing or throws; the early return inside the try still runs it.
     */
    private final void dispatchEventBundle() {
        ResultCallback callback = (ResultCallback) this.tertiary;
        ServiceClient client = (ServiceClient) this.holder;
        MeasurementRuntime runtime = (MeasurementRuntime) client.runtime;
        byte[] bytes = null;
        try
        {
            try
            {
                MeasurementService service = client.service;
                if (service != null) {
                    bytes = service.bundleEvent((String) this.secondary, (EventParcel) this.primary);
                    client.markServiceUsed();
                    // Returning here skips the "Discarding data" error, which is logged only when
                    // no service is bound.
                    return;
                }
                MeasurementLog logger = runtime.logger;
                MeasurementRuntime.ensureLogReady(logger);
                logger.errors.log("Discarding data. Failed to send event to service to bundle");
            }
            catch (RemoteException remoteException)
            {
                MeasurementLog logger2 = runtime.logger;
                MeasurementRuntime.ensureLogReady(logger2);
                logger2.errors.log(remoteException, "Failed to send event to the service to bundle");
            }
        }
        finally
        {
            MeasurementUtils utils = runtime.utils;
            MeasurementRuntime.ensureReady(utils);
            // Delivery sits in finally so the caller waiting on the callback gets an answer even
            // when the service call fails.
            utils.deliverBytes(callback, bytes);
        }
    }

    /**
     * Kind 26: requests queued upload batches from the bound service, which replies through a
     * BatchesReceiver sharing the same AtomicReference. The whole call runs under that reference's
     * monitor.
     */
    private final void fetchUploadBatches() {
        ServiceClient client = (ServiceClient) this.primary;
        AtomicReference atomicReference = (AtomicReference) this.secondary;
        AppRequest appInfo = (AppRequest) this.tertiary;
        UploadBatchRequest request = (UploadBatchRequest) this.holder;
        synchronized (atomicReference)
        {
            try
            {
                MeasurementService service = client.service;
                if (service != null)
                {
                    service.requestUploadBatches(appInfo, request, new BatchesReceiver(client, atomicReference));
                    client.markServiceUsed();
                    return;
                }
                else
                {
                    MeasurementLog logger = ((MeasurementRuntime) client.runtime).logger;
                    MeasurementRuntime.ensureLogReady(logger);
                    logger.errors.log("[sgtm] Failed to get upload batches; not connected to service");
                    return;
                }
            }
            catch (RemoteException remoteException)
            {
                MeasurementLog logger2 = ((MeasurementRuntime) client.runtime).logger;
                MeasurementRuntime.ensureLogReady(logger2);
                logger2.errors.log(remoteException, "[sgtm] Failed to get upload batches; remote exception");
                // Only the remote-exception path calls notifyAll, letting threads waiting on the
                // reference resume after a call that produced no reply; the not-connected path
                // returns without it.
                atomicReference.notifyAll();
                return;
            }
        }
    }

    /**
     * Kind 27: unregisters a one-shot broadcast receiver when the future ended in the cancelled
     * state; compareAndSet lets only the first caller that flips the flag do the unregister.
     */
    private final void unregisterReceiver() {
        ResultFuture future = (ResultFuture) this.primary;
        AtomicBoolean acb = (AtomicBoolean) this.secondary;
        Context context = (Context) this.tertiary;
        OneShotReceiver receiver = (OneShotReceiver) this.holder;
        if (future.value instanceof CancelledState && acb.compareAndSet(false, true)) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
            }
        }
    }

    /**
     * Kind 28: builds an event parcel with origin "auto" and passes it to the upload controller.
     * The consent recorded is the stored consent only when the stored-consent flag is enabled,
     * otherwise the default state.
     */
    private final void logEvent() {
        UploadController server = (UploadController) ((ServerBridge) this.holder).server;
        ConsentState consent = server.config().isEnabled(null, MeasurementFlags.USE_STORED_CONSENT) ? server.consent : ConsentState.DEFAULT;
        MeasurementUtils utils = server.utils();
        String name  = (String) this.primary;
        String name1 = (String) this.secondary;
        Bundle bundle = (Bundle) this.tertiary;
        ((DefaultClock) server.clock()).getClass();
        long time = System.currentTimeMillis();
        ((DefaultClock) server.clock()).getClass();
        // The event carries both the wall-clock time and SystemClock.elapsedRealtime(), the uptime
        // clock that keeps counting through sleep and ignores wall-clock changes.
        EventParcel event = utils.buildEventParcel(name, name1, bundle, "auto", time, SystemClock.elapsedRealtime(), false, consent);
        Guard.checkNotNull(event);
        server.processEvent(name, event);
    }

    @Override
    public final void run() {
        // Each case reads the slots in the layout its constructor gave them; case numbers match
        // the kind byte stored at construction.
        switch (this.kind)
        {
            // Kind 0: finishes the pending GcTask, creates the hints dialog on the activity from a
            // copy of the items and shows the variant chosen by the activity's hints mode.
            case 0:
            {
                ArrayList items = (ArrayList) this.primary;
                items.size();
                ((GcTask) this.secondary).finish();
                ProgressSaver dialogProgress = (ProgressSaver) this.holder;
                AbstractActivity abstractActivity = (AbstractActivity) dialogProgress.activity;
                Context context = (Context) (((WeakReference) this.tertiary).get());
                // Copying the list keeps the dialog independent of later changes to the list
                // passed in.
                ArrayList list = new ArrayList<>(items);
                boolean outOfHints = abstractActivity.isOutOfHints();
                ItemHolder hintsFragment;
                int i;
                abstractActivity.hintsDialog = hintsFragment = new ItemHolder(context, list, outOfHints);
                // Mode 1 becomes mode 2 when the dialog reports a signed-in user, so a signed-in
                // user skips the register-or-buy layout.
                if ((i = abstractActivity.hintsMode) == 1 && hintsFragment.signedIn)
                {
                    i = 2;
                }
                switch (i)
                {
                    case 1:
                        Context context1 = hintsFragment.context;
                        // Skipping a finishing activity avoids building a dialog on a window that
                        // is being torn down.
                        if (!((Activity) context1).isFinishing())
                        {
                            hintsFragment.mode = 1;
                            hintsFragment.createDialog(R.layout.buy_hint_new_layout_1, context1, 0);
                            ImageView hintsClose = (ImageView) hintsFragment.dialog.findViewById(R.id.hints_close);
                            hintsClose.setOnClickListener(new HintsClickListener(hintsFragment, (byte) 1));
                            hintsFragment.dialog.setOnCancelListener(new HintsCancelListener(hintsFragment, (byte) 0));
                            TextView hintsRegister = (TextView) hintsFragment.dialog.findViewById(R.id.register_now);
                            TextView hintsBuy = (TextView) hintsFragment.dialog.findViewById(R.id.buy_hints);
                            TextView description = (TextView) hintsFragment.dialog.findViewById(R.id.buy_hints_message_1);
                            Object[] arrays = new Object[2];
                            int[] value = HintCounts.load(context1);
                            Resources res = context1.getResources();
                            // Both counts are formatted and passed as the two arguments of the
                            // message string; the array must keep exactly this order to match the
                            // string's placeholders.
                            arrays[0] = AppPrefs.formatNumber(value[0], true);
                            arrays[1] = AppPrefs.formatNumber(value[1], true);
                            description.setText(res.getString(R.string.s_b_h_t, arrays));
                            new PressFadeTouchListener(hintsRegister, true).setOnReleaseListener(new ActionDispatcher3(hintsFragment, (byte) 23));
                            new PressFadeTouchListener(hintsBuy, true).setOnReleaseListener(new EventDispatcher(hintsFragment, (byte) 20));
                            hintsFragment.refreshViews();
                            View closeButton = hintsFragment.dialog.findViewById(R.id.dialogBackgroundImg);
                            if (closeButton != null)
                            {
                                closeButton.setOnClickListener(new HintsClickListener(hintsFragment, (byte) 2));
                            }
                        }
                        break;
                    case 2:
                        hintsFragment.updateState(false);
                        break;
                    case 3:
                        hintsFragment.updateState(true);
                        break;
                    default:
                        break;
                }
                hintsFragment = abstractActivity.hintsDialog;
                // Installs a kind 4 DispatchTask3 that refers back to this task as the payload of
                // the dialog's close-listener holder, creating the holder with kind 26 when the
                // dialog has none yet.
                DispatchTask3 task = new DispatchTask3(this, (byte) 4);
                DailyChallenge event = hintsFragment.closeListenerHolder;
                if (event == null)
                {
                    event = new DailyChallenge((byte) 26, false);
                    hintsFragment.closeListenerHolder = event;
                }
                event.payload = task;
                if (event == null)
                {
                    hintsFragment.closeListenerHolder = new DailyChallenge((byte) 26, false);
                }
                // Marked shown in every mode, including modes outside 1 to 3 where no dialog
                // variant was set up.
                abstractActivity.hintsShown = true;
                return;
            }
            // Kind 1: forwards the call's close status, outcome and metadata to the listener in
            // holder.
            case 1:
                ((CallListener) this.holder).onClose((CallStatus) this.primary, (CallOutcome) this.secondary, (Metadata) this.tertiary);
                return;
            case 2:
            {
                // Kind 2: sets the loaded bitmap on the view. With keepColors the icon keeps its
                // own colours; otherwise the adapter's tint replaces them, because SRC_IN keeps
                // the bitmap's alpha and takes the colour from the tint.
                ImageView imageView = (ImageView) this.primary;
                imageView.setImageBitmap((Bitmap) this.secondary);
                if (((IconSpec) this.tertiary).keepColors)
                {
                    imageView.clearColorFilter();
                    return;
                }
                else
                {
                    imageView.setColorFilter(((IconAdapter) ((StatsThread) this.holder).adapter).tintColor, PorterDuff.Mode.SRC_IN);
                    return;
                }
            }
            case 3:
            {
                // Kind 3: clears the row container, then inflates one row per item and animates it
                // in.
                ArrayList items2 = (ArrayList) this.primary;
                ((LinearLayout) this.secondary).removeAllViewsInLayout();
                int i5 = 0;
                while (i5 < items2.size())
                {
                    GiftItemsDialog parent = (GiftItemsDialog) this.holder;
                    ViewGroup itemsLayout = (LinearLayout) ((View) this.tertiary).findViewById(R.id.itemsLayoutList);
                    View item = parent.inflater.inflate(R.layout.dashboard_gift_3_days_item_layout, null, false);
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                    itemsLayout.addView(item, new ViewGroup.LayoutParams(-1, -2));
                    TextViewCustom column = (TextViewCustom) item.findViewById(R.id.descriptionTxt);
                    CharSequence value2 = (CharSequence) items2.get(i5);
                    column.setText(value2);
                    // The first animation has zero duration, so it moves the row to x = 1000 and
                    // fully transparent before it is drawn.
                    item.animate().translationX(1000.0f).alpha(0.0f).setDuration(0L).start();
                    // Rows slide back with a 50 ms stagger: row 0 starts at once, row 3 after 150
                    // ms, each lasting 250 ms. i5 is incremented here, the loop's only increment.
                    item.animate().translationX(0.0f).alpha(1.0f).setDuration(250L).setStartDelay((i5++) * 50L).start();
                }
                return;
            }
            case 4:
            {
                // Kind 4: closes the open submenu level, if any, then performs the chosen item's
                // action.
                DailyChallenge header = (DailyChallenge) this.holder;
                CascadingMenuHost adapter = (CascadingMenuHost) header.payload;
                MenuEntry item2 = (MenuEntry) this.secondary;
                MenuLevel folder = (MenuLevel) this.primary;
                if (folder != null)
                {
                    // closing is set only while the menu closes, so the host can tell this
                    // programmatic close from one started by the user.
                    adapter.closing = true;
                    folder.menu.close(false);
                    adapter.closing = false;
                }
                // The action runs only for an enabled item with a submenu; any other item is
                // ignored after the close.
                if (item2.isEnabled() && item2.hasSubMenu())
                {
                    ((MenuModel) this.tertiary).performItemAction(item2, null, 4);
                    return;
                }
                else
                {
                    return;
                }
            }
            case 5:
            {
                // Kind 5: applies a multi-path update at the data path. The path comes from the
                // repo operation and the merge, listener and raw update map from the slots.
                GcTask task = (RepoOperation) this.holder;
                SyncRequest repo = (SyncRequest) task.payload;
                DataPath path = (DataPath) task.extra;
                Merge write = (Merge) this.primary;
                Map children = write.values;
                CompletionListener listener = (CompletionListener) ((ListenerBox) this.secondary).listener;
                Map updates = (Map) this.tertiary;
                Holder dataLog = repo.logger;
                // Both log references are the same logger, so when it is enabled the path is
                // logged twice, once with the update map.
                Holder operationLog = repo.logger;
                if (operationLog.isEnabled()) {
                    operationLog.log("update: " + path, null);
                }
                if (dataLog.isEnabled()) {
                    dataLog.log("update: " + path + " " + updates, null);
                }
                // An empty merge completes the listener at once with no error and sends nothing to
                // the server.
                if (children.isEmpty())
                {
                    if (operationLog.isEnabled()) {
                        operationLog.log("update called with no changes. No-op", null);
                    }
                    repo.callOnComplete(listener, null, path);
                    return;
                }
                HashMap serverValues = Resolver.buildValueMap(repo.valueSource);
                Merge resolvedWrite = Resolver.resolveMerge(write, repo.writeDataSource, path, serverValues);
                // Write ids grow by one per update; the id links the local write to the server
                // acknowledgement in WriteCompletionListener.
                long writeId = repo.nextWriteId;
                repo.nextWriteId = 1L + writeId;
                ReportDataSource syncEngine = repo.writeDataSource;
                // The resolved write is applied locally first and its events raised before the "m"
                // request is sent, so listeners see the change before the server confirms it.
                repo.postEvents((List) syncEngine.taskRunner.run(new ReadTask(syncEngine, true, path, write, writeId, resolvedWrite, (byte) 1)));
                repo.connection.sendRequest("m", path.asPathString(), updates, null, new WriteCompletionListener(repo, path, writeId, listener, (byte) 0));
                // Every changed child path aborts and reruns its transactions, since their inputs
                // may have changed.
                for (Map.Entry entry : (Set<Map.Entry>) children.entrySet())
                {
                    repo.rerunTransactions(repo.abortTransactions((DataPath) path.append((String) entry.getKey())));
                }
                return;
            }
            case 6:
                ((ListenerWrapper) this.holder).delegate.onClose((CallStatus) this.primary, (CallOutcome) this.secondary, (Metadata) this.tertiary);
                return;
            case 7:
            {
                // Kind 7: fetches the stored object's metadata through the request sender and
                // completes the task source with the parsed result.
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.secondary;
                StorageRef storageRef = (StorageRef) this.primary;
                GetMetadataRequest request = new GetMetadataRequest(storageRef.location(), storageRef.storage.app, (byte) 1);
                ((RequestSender) this.holder).send(request, true);
                if (request.isSuccessful())
                {
                    try
                    {
                        JSONObject json = request.responseJson();
                        // A successful response is parsed and stored in tertiary; after a failed
                        // request tertiary is passed on as it stands, and completeTask receives
                        // the request's own outcome.
                        this.tertiary = new FragmentHolder(json, storageRef).build();
                    }
                    catch (JSONException jSONException)
                    {
                        Log.e("GetMetadataTask", "Unable to parse resulting metadata. " + request.error, jSONException);
                        // A parse failure sets the exception directly and returns, so completeTask
                        // is not reached for that request.
                        taskCompletionSource.setException(StorageErrors.fromException(0, jSONException));
                        return;
                    }
                }
                request.completeTask(taskCompletionSource, (StorageFileMetadata) this.tertiary);
                return;
            }
            case 8:
            {
                // Kind 8: clears the purchase-in-progress flag and opens a browser checkout for
                // the trial offer.
                MultiTaskHandler multiTaskHandler = (MultiTaskHandler) this.holder;
                BillingManager bMan = (BillingManager) multiTaskHandler.fourth;
                bMan.purchaseInProgress = false;
                TrialOffer localType = (TrialOffer) this.primary;
                int errorCode;
                // The user number is sent only for lifetime, premium and promo SKUs; for other
                // SKUs the value is 0.
                if (AppPrefs.isLanguageLifetime(localType.productId) || AppPrefs.isPremiumSku(localType.productId) || AppPrefs.getPromoSkus().contains(localType.productId))
                {
                    errorCode = AppPrefs.getUserNumber((Context) bMan.contextRef.get());
                }
                else
                {
                    errorCode = 0;
                }
                Activity activity = (Activity) this.secondary;
                String productId = (String) this.tertiary;
                String billingPeriod = localType.period;
                String shortLifeTime = localType.productId;
                String packageId = localType.offerId;
                // Period label: a single-language lifetime SKU gives "one_lifetime"; other
                // lifetime SKUs keep "all_lifetime"; the one named subscription maps
                // p1m/p3m/p6m/p12m to "one_Nmonth"; any other SKU maps them to "all_Nmonth". An
                // unknown period keeps "all_lifetime".
                String period = "all_lifetime";
                if (AppPrefs.isLanguageLifetime(shortLifeTime))
                {
                    period = "one_lifetime";
                }
                else
                {
                    if (!AppPrefs.lifetimeSkus().contains(shortLifeTime))
                    {
                        if (shortLifeTime.equalsIgnoreCase("com.fel.one.subscription"))
                        {
                            switch (billingPeriod)
                            {
                                case "p6m":
                                    period = "one_6month";
                                    break;
                                case "p1m":
                                    period = "one_1month";
                                    break;
                                case "p12m":
                                    period = "one_12month";
                                    break;
                                case "p3m":
                                    period = "one_3month";
                                    break;
                                default:
                                    break;
                            }
                        }
                        else
                        {
                            switch (billingPeriod)
                            {
                                case "p6m":
                                    period = "all_6month";
                                    break;
                                case "p1m":
                                    period = "all_1month";
                                    break;
                                case "p12m":
                                    period = "all_12month";
                                    break;
                                case "p3m":
                                    period = "all_3month";
                                    break;
                                default:
                                    period = "all_lifetime";
                                    break;
                            }
                        }
                    }
                }
                long id = localType.id;
                String token = localType.token;
                int packageFlag = 0;
                long appId = id;
                // The offer id sets the trial flag: "freetrial3" gives 3, "freetrial" gives 7, any
                // other offer 0. The check is case-insensitive.
                if (packageId.equalsIgnoreCase("freetrial3"))
                {
                    packageFlag = 3;
                }
                else if (packageId.equalsIgnoreCase("freetrial"))
                {
                    packageFlag = 7;
                }
                // The URL path carries flag, product id, token, id, user number and period,
                // followed by a hash over product id, user number, period, id, token and a fixed
                // string, in that order, which differs from the path order.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://buy.store.example/purchase-paddle/" + packageFlag + "/" + productId + "/" + token + "/" + appId + "/" + errorCode + "/" + period + "/" + AppPrefs.hash(productId + errorCode + period + appId + token + "SIGNING_SALT_PLACEHOLDER"))));
                return;
            }
            case 9:
            {
                // Kind 9: removes a subscription for the calling connection, found by the binder
                // behind its messenger. An unknown connection makes this a no-op.
                IBinder library = ((Messenger) ((TypedHandler) this.primary).delegate).getBinder();
                BrowseService onboardingManager = (BrowseService) ((OnboardingDispatcher) this.holder).target;
                ConnectionRecord module = (ConnectionRecord) onboardingManager.connections.get(library);
                if (module != null)
                {
                    HashMap results = module.subscriptions;
                    String query = (String) this.secondary;
                    IBinder types = (IBinder) this.tertiary;
                    // A null token removes every subscription for the query.
                    if (types == null)
                    {
                        results.remove(query);
                        return;
                    }
                    else
                    {
                        List list1 = (List) results.get(query);
                        if (list1 != null)
                        {
                            Iterator iterator = list1.iterator();
                            while (iterator.hasNext())
                            {
                                // Tokens are compared by identity, so only the exact binder object
                                // given at subscribe time matches.
                                if (types == ((BrowseSubscription) iterator.next()).token)
                                {
                                    iterator.remove();
                                }
                            }
                            // A query whose list becomes empty is removed, so the map keeps no
                            // empty lists.
                            if (list1.size() == 0)
                            {
                                results.remove(query);
                            }
                            return;
                        }
                        else
                        {
                            return;
                        }
                    }
                }
                else
                {
                    return;
                }
            }
            case 10:
            {
                // Kind 10: for a known connection, creates a search result with flags 4 and sends
                // a null result at once.
                IBinder binder = ((Messenger) ((TypedHandler) this.primary).delegate).getBinder();
                BrowseService dispatcher = (BrowseService) ((OnboardingDispatcher) this.holder).target;
                if ((ConnectionRecord) dispatcher.connections.get(binder) != null)
                {
                    String query1 = (String) this.secondary;
                    ResultSender result = (ResultSender) this.tertiary;
                    SearchResult searchResult = new SearchResultImpl(query1, result, (byte) 0);
                    searchResult.flags = 4;
                    searchResult.sendResult(null);
                    // The check runs after sendResult, which is expected to mark the result done;
                    // if it does not, Checks.fail reports the query.
                    if (!searchResult.done)
                    {
                        Checks.fail(AnalyticsHelper.join("onSearch must call detach() or sendResult() before returning for query=", query1));
                    }
                }
                return;
            }
            case 11:
            {
                // Kind 11: for a known connection sends result code -1 with no data; for an
                // unknown one only the extras' string form is computed.
                IBinder binder = ((Messenger) ((TypedHandler) this.primary).delegate).getBinder();
                BrowseService dispatcher = (BrowseService) ((OnboardingDispatcher) this.holder).target;
                if ((ConnectionRecord) dispatcher.connections.get(binder) == null)
                {
                    Objects.toString((Bundle) this.secondary);
                }
                else
                {
                    ((ResultSender) this.tertiary).send(-1, null);
                }
                return;
            }
            case 12:
            {
                // Kind 12: sets passThrough before forwarding, so the listener sees it as set when
                // it handles the close.
                DelayedListener delayedListener = (DelayedListener) this.holder;
                delayedListener.passThrough = true;
                delayedListener.delegate.onClose((CallStatus) this.primary, (CallOutcome) this.secondary, (Metadata) this.tertiary);
                return;
            }
            case 13:
            {
                // Kind 13: delivers a pooled task's result after removing it from the pool, but
                // only when its counter has no pending work.
                WorkerPool pool;
                pool = (WorkerPool) this.holder;
                synchronized (pool) {
                    if (((TaskCounter) this.primary).pending != 0) {
                        return;
                    }
                    ((WorkerPool) this.holder).tasks.remove((PooledTask) this.secondary);
                    // When the last task leaves, the executor is shut down and cleared, so the
                    // pool must create a new one before it runs more tasks.
                    if (((WorkerPool) this.holder).tasks.isEmpty()) {
                        ((WorkerPool) this.holder).executor.shutdown();
                        ((WorkerPool) this.holder).executor = null;
                    }
                }
                ((PooledTask) this.secondary).deliver(this.tertiary);
                return;
            }
            case 14:
            {
                final TextView tview = (TextView) this.tertiary;
                // Kind 14: if the fragment is still attached, fades the background in over 500 ms
                // and sets the result text, fading it in over 700 ms; a detached fragment is
                // skipped, since it has no context for getResources().
                GameFragment39 gf39 = (GameFragment39) this.holder;
                if (gf39.isAdded())
                {
                    View ToBg = (View) this.secondary;
                    AnimUtils.fadeTo(ToBg, 1.0f, 500L);
                    ArrayList pairs = (ArrayList) this.primary;
                    ConfigFetcher cf = gf39.configFetcher;
                    Context context2 = gf39.getContext();
                    cf.getClass();
                    ProgressStats map = ConfigFetcher.getProgressStats(context2);
                    // Fewer than three entries always selects the second text. Otherwise entry 2
                    // is compared with the second stored count, the letters reviewed.
                    if (pairs.size() >= 3 && ((Integer) pairs.get(2)).intValue() == map.reviewedItems)
                    {
                        tview.setText(gf39.getResources().getString(R.string.str_eg_ch_go_ti_2));
                    }
                    else
                    {
                        tview.setText(gf39.getResources().getString(R.string.str_eg_ch_go_ti_3));
                    }
                    tview.animate().alpha(1.0f).setDuration(700L).start();
                    return;
                }
                else
                {
                    return;
                }
            }
            case 15:
            {
                ((GcTask) this.secondary).finish();
                DialogListener2 dialogScenario = new DialogListener2();
                Context context5 = (Context) this.tertiary;
                dialogScenario.show(context5, (ArrayList) this.primary);
                RuleButtonClickListener ruleDialog = new RuleButtonClickListener(this, context5, (byte) 25);
                ActionDispatcher2 cli = (ActionDispatcher2) dialogScenario.listenerHolder;
                if (cli == null)
                {
                    cli = new ActionDispatcher2((byte) 16);
                    dialogScenario.listenerHolder = cli;
                }
                cli.target = ruleDialog;
                return;
            }
            case 16:
            {
                ((GcTask) this.secondary).finish();
                DialogListener2 dialogScenario2 = new DialogListener2();
                Context context6 = (Context) this.tertiary;
                dialogScenario2.show(context6, (ArrayList) this.primary);
                MixedTaskHandler snapshotDialog = new MixedTaskHandler(this, context6, (byte) 28);
                ActionDispatcher2 cli2 = (ActionDispatcher2) dialogScenario2.listenerHolder;
                if (cli2 == null)
                {
                    cli2 = new ActionDispatcher2((byte) 16);
                    dialogScenario2.listenerHolder = cli2;
                }
                cli2.target = snapshotDialog;
                return;
            }
            case 17:
            {
                // Kind 17: applies the stats transition to the views before starting the animator,
                // so the animation starts from the applied state.
                final View root = (View) this.primary;
                StatsSnapshot fromStats = (StatsSnapshot) this.secondary;
                ClickListenerC specifiedStats = (ClickListenerC) this.tertiary;
                StatsTransition.apply(root, fromStats, specifiedStats);
                ((ValueAnimator) this.holder).start();
                return;
            }
            case 18:
            {
                // Kind 18: records a worker's progress data for its request id and completes the
                // future.
                SettableFuture snapshot = (SettableFuture) this.tertiary;
                UUID requestId = (UUID) this.primary;
                String requestIdString = requestId.toString();
                Logger sk = Logger.get();
                String tag = WorkProgressUpdater.TAG;
                Objects.toString(requestId);
                Data progress = (Data) this.secondary;
                Objects.toString(progress);
                sk.getClass();
                WorkProgressUpdater wpu = (WorkProgressUpdater) this.holder;
                WorkDatabase workDatabase = wpu.mWorkDatabase;
                WorkDatabase wdi = wpu.mWorkDatabase;
                // The lookup and the insert share an outer transaction, so the state check and the
                // write are consistent; the insert opens a nested transaction inside it.
                workDatabase.beginTransaction();
                try
                {
                    WorkSpec workSpec = wdi.workSpecDao().getWorkSpec(requestIdString);
                    if (workSpec == null)
                    {
                        // This exception is caught below and becomes the future's failure rather
                        // than escaping run().
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is stored only when the work record is running. In every other
                    // state nothing is written, but the future still completes successfully.
                    if (workSpec.state == WorkInfo.State.RUNNING)
                    {
                        WorkProgress progress2 = new WorkProgress(requestIdString, progress);
                        WorkProgressDao workProgress = wdi.workProgressDao();
                        WorkDatabase wdi2 = (WorkDatabase_Impl) wdi;
                        wdi2.assertNotSuspendingTransaction();
                        wdi2.beginTransaction();
                        try
                        {
                            workProgress.insert(progress2);
                            wdi2.setTransactionSuccessful();
                        }
                        finally
                        {
                            wdi2.endTransaction();
                        }
                    }
                    else
                    {
                        Logger.get().getClass();
                    }
                    // The future is set before the outer transaction is marked successful; the
                    // transaction is ended once, after the catch.
                    snapshot.set(null);
                    wdi.setTransactionSuccessful();
                }
                catch (Throwable throwable6)
                {
                    try
                    {
                        Logger.get().error(WorkProgressUpdater.TAG, "Error updating Worker progress", throwable6);
                        // If the error path throws, the transaction is ended before rethrowing, so
                        // it does not stay open.
                        snapshot.setException(throwable6);
                    }
                    catch (Throwable throwable7)
                    {
                        wdi.endTransaction();
                        throw throwable7;
                    }
                }
                wdi.endTransaction();
                return;
            }
            case 19:
            {
                // Kind 19: checks thread and component state, then bundles the event through the
                // service; when the availability check returns non-zero, the callback receives an
                // empty byte array instead.
                ServiceClient client = ((AppMeasurementDynamiteService) this.holder).a.serviceClient();
                ResultCallback callback = (ResultCallback) this.primary;
                EventParcel eventParams = (EventParcel) this.secondary;
                String currentScreen = (String) this.tertiary;
                client.checkOnWorkerThread();
                client.checkComponentReady();
                MeasurementRuntime runtime = (MeasurementRuntime) client.runtime;
                RuntimeComponent component = runtime.utils;
                MeasurementRuntime.ensureReady(component);
                MeasurementRuntime componentRuntime = (MeasurementRuntime) component.runtime;
                if (AvailabilityChecker.INSTANCE.checkAvailability(componentRuntime.context, 12451000) != 0)
                {
                    MeasurementLog logger = runtime.logger;
                    MeasurementRuntime.ensureLogReady(logger);
                    logger.warnings.log("Not bundling data. Service unavailable or out of date");
                    MeasurementUtils utils = runtime.utils;
                    MeasurementRuntime.ensureReady(utils);
                    utils.deliverBytes(callback, new byte[0]);
                }
                else
                {
                    // The queued task is kind 25 built with the first constructor: client as
                    // holder, event as primary, screen name as secondary and callback as tertiary,
                    // the layout dispatchEventBundle reads.
                    client.enqueue(new DispatchTask2(client, eventParams, currentScreen, callback, (byte) 25));
                }
                return;
            }
            case 20:
            {
                // Kind 20: loads queued upload batches for the package, drops those not due and
                // returns the rest to the listener.
                MeasurementBinder binder = (MeasurementBinder) this.primary;
                String packageName = (String) this.secondary;
                UploadBatchRequest destination = (UploadBatchRequest) this.tertiary;
                BatchesListener listener = (BatchesListener) this.holder;
                UploadController server = binder.server;
                server.checkInitialized();
                server.worker().checkOnWorkerThread();
                server.ensureStarted();
                // With the preload flag on, a kind 18 server task for the package is posted to the
                // worker queue before the batches are loaded.
                if (server.config().isEnabled(packageName, MeasurementFlags.SGTM_PRELOAD))
                {
                    server.worker().post(new ServerTask((byte) 18, server, packageName, false));
                }
                EventStore documentCollection = server.store;
                UploadController.ensureReady(documentCollection);
                // At most the configured number of queued batches is loaded for this destination.
                List records = documentCollection.loadUploadBatches(packageName, destination, (Integer) MeasurementFlags.MAX_QUEUED_BATCHES.get(null));
                final ArrayList batches = new ArrayList<>();
                for (QueuedBatch queuedBatch : (List<QueuedBatch>) records)
                {
                    String destinationUrl = queuedBatch.destinationUrl;
                    long lastUploadMillis = queuedBatch.lastUploadMillis;
                    long rowId = queuedBatch.rowId;
                    // Batches whose destination is in backoff are skipped for this round.
                    if (!server.isDestinationReady(packageName, destinationUrl))
                    {
                        server.log().verbose.log("[sgtm] batch skipped due to destination in backoff. appId, rowId, url",
                                packageName, rowId, queuedBatch.destinationUrl);
                        continue;
                    }
                    int batchAttemptCount = queuedBatch.retryCount;
                    if (batchAttemptCount > 0)
                    {
                        int maxRetryAttempts = (Integer) MeasurementFlags.MAX_RETRY_COUNT.get(null);
                        // A batch retried more than the configured limit is skipped; a limit of 0
                        // or less turns this check off.
                        if (maxRetryAttempts > 0 && batchAttemptCount > maxRetryAttempts)
                        {
                            server.log().verbose.log("[sgtm] batch skipped waiting for next retry. appId, rowId, lastUploadMillis",
                                    packageName, rowId, lastUploadMillis);
                            continue;
                        }
                        long waitTime = (Long) MeasurementFlags.RETRY_BASE_MILLIS.get(null);
                        long backoffMillis = (Long) MeasurementFlags.RETRY_MAX_MILLIS.get(null);
                        int attempt = 1;
                        // The wait doubles with every earlier attempt and stops at the maximum
                        while (true)
                        {
                            // Result: base times 2 to the power (count minus 1), capped at the
                            // maximum. With base 1000, maximum 60000 and count 3: attempt 1 gives
                            // 2000, attempt 2 gives 4000, attempt 3 stops at 4000. Count 1 gives
                            // the base itself.
                            if (attempt >= batchAttemptCount)
                            {
                                backoffMillis = waitTime;
                                break;
                            }
                            waitTime += waitTime;
                            // Reaching the maximum, or overflowing to a negative value, keeps the
                            // maximum as the backoff.
                            if (waitTime >= backoffMillis || waitTime < 0L)
                            {
                                break;
                            }
                            attempt++;
                        }
                        ((DefaultClock) server.clock()).getClass();
                        // A batch is sent only after its last upload time plus the backoff has
                        // passed.
                        if (System.currentTimeMillis() < lastUploadMillis + backoffMillis)
                        {
                            server.log().verbose.log("[sgtm] batch skipped waiting for next retry. appId, rowId, lastUploadMillis",
                                    packageName, rowId, lastUploadMillis);
                            continue;
                        }
                    }
                    Bundle bundles = new Bundle();
                    // Each header becomes a string entry in the bundle sent with the batch.
                    for (Map.Entry entry : (Set<Map.Entry>) queuedBatch.headers.entrySet())
                    {
                        bundles.putString((String) entry.getKey(), (String) entry.getValue());
                    }
                    long batchRowId = queuedBatch.rowId;
                    Payload batchPayload = queuedBatch.payload;
                    String destination1 = queuedBatch.destinationUrl;
                    CompressionType compressionType = queuedBatch.compression;
                    long lastAttemptTimestamp = queuedBatch.creationMillis;
                    byte[] payloadBytes = batchPayload.toByteArray();
                    byte compressionCode = compressionType.code;
                    UploadBatch uploadBatch = new UploadBatch(batchRowId, payloadBytes, destination1, bundles,
                            compressionCode, lastAttemptTimestamp, "");
                    try
                    {
                        // The payload bytes are parsed back into a batch message so each bundle's
                        // upload time can be rewritten.
                        MessageBuilder wrapper = (BatchBuilder) ProtoSerializer.mergeFrom(BatchProto.newBuilder(), uploadBatch.data);
                        // Stamps every bundle in the batch with the current upload time
                        for (int i2 = 0; i2 < ((BatchProto) wrapper.instance).bundleCount(); i2++)
                        {
                            MessageBuilder eventWrapper = (BundleBuilder) ((BatchProto) wrapper.instance).getBundle(i2).toBuilder();
                            ((DefaultClock) server.clock()).getClass();
                            long now = System.currentTimeMillis();
                            eventWrapper.copyOnWrite();
                            ((BundleProto) eventWrapper.instance).setUploadTimestamp(now);
                            wrapper.copyOnWrite();
                            ((BatchProto) wrapper.instance).setBundle(i2, (BundleProto) eventWrapper.build());
                        }
                        // The rewritten message replaces the stored bytes, so the client receives
                        // the stamped timestamps.
                        uploadBatch.data = ((BatchProto) wrapper.build()).toByteArray();
                        // Level 2 is Log.VERBOSE; the readable dump is built only when verbose
                        // logging is on for the tag.
                        if (Log.isLoggable(server.log().tag(), 2))
                        {
                            ProtoSerializer serializer = server.serializer;
                            UploadController.ensureReady(serializer);
                            uploadBatch.debugDump = serializer.describe((BatchProto) wrapper.build());
                        }
                    }
                    catch (ProtoParseException parseException)
                    {
                        // A batch that does not parse is skipped; the others are still returned.
                        server.log().warnings.log(packageName, "Failed to parse queued batch. appId");
                        continue;
                    }
                    batches.add(uploadBatch);
                }
                // The list is sent even when every batch was skipped, so the listener always gets
                // a reply unless the call itself throws.
                UploadBatchList batchList = new UploadBatchList(batches);
                try {
                    listener.onBatches(batchList);
                    server.log().verbose.log(packageName, batches.size(),
                            "[sgtm] Sending queued upload batches to client. appId, count");
                } catch (RemoteException e1) {
                    server.log().errors.log(packageName, e1,
                            "[sgtm] Failed to return upload batches for app");
                }
                return;
            }
            case 21:
            {
                // Kind 21: saves or clears default event parameters for the package and may
                // backfill them into earlier events.
                MeasurementBinder binder = (MeasurementBinder) this.primary;
                Bundle bundle = (Bundle) this.secondary;
                String packageName2 = (String) this.tertiary;
                AppRequest config = (AppRequest) this.holder;
                boolean empty = bundle.isEmpty();
                UploadController server = binder.server;
                // An empty bundle deletes the stored row for the app instead of saving an empty
                // one.
                if (empty) {
                    EventStore store = server.store;
                    UploadController.ensureReady(store);
                    store.checkOnWorkerThread();
                    store.checkStoreReady();
                    try {
                        store.database().execSQL("delete from default_event_params where app_id=?", new String[]{packageName2});
                    } catch (SQLiteException e1) {
                        MeasurementLog logger = ((MeasurementRuntime) store.runtime).logger;
                        MeasurementRuntime.ensureLogReady(logger);
                        logger.errors.log(e1, "Error clearing default event params");
                    }
                } else {
                    EventStore store2 = server.store;
                    UploadController.ensureReady(store2);
                    MeasurementRuntime runtime = (MeasurementRuntime) store2.runtime;
                    store2.checkOnWorkerThread();
                    store2.checkStoreReady();
                    MeasurementRuntime runtime2 = (MeasurementRuntime) store2.runtime;
                    EventRecord record = new EventRecord(runtime2, "", packageName2, "dep", 0L, 0L, 0L, bundle);
                    ProtoSerializer serializer = store2.controller.serializer;
                    UploadController.ensureReady(serializer);
                    // Parameters are stored as serialized event bytes in the parameters column.
                    byte[] paramBytes = serializer.toEventProto(record).toByteArray();

                    MeasurementLog logger = runtime.logger;
                    MeasurementRuntime.ensureLogReady(logger);
                    logger.verbose.log(packageName2, paramBytes.length, "Saving default event parameters, appId, data size");

                    ContentValues values = new ContentValues();
                    values.put("app_id", packageName2);
                    values.put("parameters", paramBytes);
                    try {
                        // Conflict mode 5 is CONFLICT_REPLACE, so a new set overwrites the app's
                        // previous row; -1 means the insert failed.
                        if (store2.database().insertWithOnConflict("default_event_params", null, values, 5) == -1L) {
                            MeasurementRuntime.ensureLogReady(logger);
                            logger.errors.log(MeasurementLog.safeAppId(packageName2), "Failed to insert default event parameters (got -1). appId");
                        }
                    } catch (SQLiteException e1) {
                        MeasurementRuntime.ensureLogReady(logger);
                        logger.errors.log(MeasurementLog.safeAppId(packageName2), e1, "Error storing default event parameters. appId");
                    }

                    EventStore store3 = server.store;
                    UploadController.ensureReady(store3);
                    String[] selectionArgs = new String[2];
                    selectionArgs[0] = packageName2;
                    long currentTimeMs = config.createdMillis;

                    // Backfills only when no regular events but some internal events were logged since the timestamp
                    try {
                        selectionArgs[1] = String.valueOf(currentTimeMs);
                        String nonConfigQuery =
                                "select count(*) from raw_events where app_id=? and timestamp >= ? and name not like '!_%' escape '!' limit 1;";
                        String configQuery =
                                "select count(*) from raw_events where app_id=? and timestamp >= ? and name like '!_%' escape '!' limit 1;";
                        if (store3.queryLong(nonConfigQuery, selectionArgs, 0L) > 0L
                                || store3.queryLong(configQuery, new String[]{packageName2, String.valueOf(currentTimeMs)}, 0L) <= 0L) {
                            return;
                        }
                    } catch (SQLiteException e1) {
                        MeasurementLog logger3 = ((MeasurementRuntime) store3.runtime).logger;
                        MeasurementRuntime.ensureLogReady(logger3);
                        logger3.errors.log(e1, "Error checking backfill conditions");
                        // A query error logs and returns, so no backfill runs when the conditions
                        // cannot be checked.
                        return;
                    }

                    EventStore store4 = server.store;
                    UploadController.ensureReady(store4);
                    // Applies the new bundle to the events logged since the request's creation
                    // time.
                    store4.backfillDefaultParams(packageName2, currentTimeMs, null, bundle);
                }
                return;
            }
            case 22:
            {
                // Kind 22: reads a named asset fully and passes the contents to the callback; a
                // null name, a null stream or an IOException all report failure with codes 0 and
                // 2.
                AssetResourceLoader defaultIntuneResourceFileHelper = (AssetResourceLoader) this.holder;
                String defaultResourceFilePath = (String) this.primary;
                String resourceFilePath = (String) this.secondary;
                ResourceCallback resourceCallback = (ResourceCallback) this.tertiary;
                DebugLog.isLoggable(2);
                if (resourceFilePath == null) {
                    DebugLog.isLoggable(2);
                    resourceCallback.onFailure(0, 2);
                } else {
                    try {
                        InputStream inputStream = ((Context) ((ContextHolder) defaultIntuneResourceFileHelper.contextHolder).contextRef.get()).getAssets().open(resourceFilePath);
                        if (inputStream != null) {
                            resourceCallback.onLoaded(AssetResourceLoader.readFully(inputStream));
                        } else {
                            resourceCallback.onFailure(0, 2);
                        }
                    } catch (IOException unused) {
                        ResourceLog.warn("Default asset file not found. " + defaultResourceFilePath + ". Filename: " + resourceFilePath);
                        resourceCallback.onFailure(0, 2);
                    }
                }
                return;
            }
            case 23:
            {
                // Kind 23: builds a fresh request and queues a kind 7 service task with the result
                // reference and the two strings, for the service client to fill the reference
                // later.
                String s = (String) this.secondary;
                String tint = (String) this.tertiary;
                ServiceClient client = ((MeasurementRuntime) ((MeasurementFacade) this.holder).runtime).serviceClient();
                AtomicReference playSession = (AtomicReference) this.primary;
                client.checkOnWorkerThread();
                client.checkComponentReady();
                AppRequest config = client.buildRequest(false);
                client.enqueue(new ServiceTask(client, playSession, s, tint, config, (byte) 7));
                return;
            }
            case 24:
                queueUpload();
                return;
            case 25:
                dispatchEventBundle();
                return;
            case 26:
                fetchUploadBatches();
                return;
            case 27:
                unregisterReceiver();
                return;
            case 28:
                logEvent();
                return;
            default:
            {
                // Default kind: logs the message in tertiary with the arguments array in holder
                // and the cause in secondary, at the level in primary.
                ChainLogger googleLogger = LoggerHolder.LOGGER;
                Level level = (Level) this.primary;
                LoggerBackend backend = (LoggerBackend) googleLogger.backend;
                boolean loggable = backend.isLoggable(level);
                String loggerName = backend.loggerName;
                ((DefaultPlatform) LoggingPlatforms.PLATFORM).getClass();
                // The log site is recorded with its loggable flag before the check, so it is
                // recorded even when nothing is written.
                LogSiteRecorder.INSTANCE.record(loggerName, level, loggable);
                ((LogApi) ((LogApi) (!loggable ? ChainLogger.NO_OP : new LoggingContext(googleLogger, level)).withCause((Throwable) this.secondary)).withSite())
                        .log((String) this.tertiary, (Object[]) this.holder);
                return;
            }
        }
    }
}
