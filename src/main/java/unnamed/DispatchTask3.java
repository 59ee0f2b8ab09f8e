/*
 * One object serves many listener interfaces: the byte kind picks which behaviour a shared
 * callback runs, and payload holds the object that behaviour acts on, cast to a different type in
 * each branch. Constructors fix kind once, while payload is passed in, built by the one-byte
 * constructor for a few kinds, or replaced later by setLogger and ensureBuffer. A cast only
 * succeeds when the callback invoked matches what the instance was built with, so callers must
 * pair each kind with the right payload and interface. The byte-writing methods share payload as a
 * ByteBuffer, so ensureBuffer has to run before writeByte or either int writer.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchTask3 implements TouchListener, BreadcrumbSource, ViewClickCallback, BreadcrumbLogger, ClickListener, MenuListener, SubscriberCallback, GamesLoadListener, SuccessContinuation, DialogHolder, PurchaseListener {

    /**
     * Built through the one-byte constructor with kind 1, which takes its default branch, so the
     * shared instance starts with an empty HashMap as payload.
     */
    public static final DispatchTask3 DEFAULT_TARGET = new DispatchTask3((byte) 1);
    /**
     * Fixed at construction; switch-based callbacks branch on it, and callbacks without a switch
     * ignore it.
     */
    public final byte kind;
    /**
     * Mutable, with no fixed type: each branch casts it to what that branch expects.
     */
    public Object payload;

    /**
     * Wraps an existing target; the argument order is target first, then kind.
     */
    public DispatchTask3(Object obj, byte b) {
        this.kind = b;
        this.payload = obj;
    }

    /**
     * Leaves payload null until setLogger or ensureBuffer assigns it; ensureBuffer allocates a
     * buffer when it finds null.
     */
    public DispatchTask3(byte b, boolean z) {
        this.kind = (byte) b;
    }

    /**
     * Kind 19 pairs with then(), which reads the stored task back out of payload.
     */
    public DispatchTask3(UncaughtExceptionTask pendingTask, String str) {
        this.kind = (byte) 19;
        this.payload = pendingTask;
    }

    @Override
    public void onViewClick(View view) {
        // Kind 7 starts a purchase from an UpgradeView; every other kind just closes the
        // DialogController held in payload.
        switch (this.kind) {
            case 7:
                UpgradeView upgradeView = (UpgradeView) this.payload;
                // While pending is true, further clicks on this view do nothing, so one tap cannot
                // launch two purchase flows.
                if (!upgradeView.pending) {
                    // A connection type of 0 takes the else branch and shows the
                    // internet-connection alert instead of contacting billing.
                    if (AppPrefs.getConnectionType(upgradeView.getContext()) != 0) {
                        upgradeView.pending = true;
                        BillingManager billingManager = BillingManager.getInstance(upgradeView.getContext());
                        // The listener is installed before launchPurchase so that the outcome of
                        // this purchase reaches a kind-9 ActionHandler built around this view.
                        billingManager.setListener(new ActionHandler(upgradeView, (byte) 9));
                        // The cast requires the view's context to be an Activity; any other
                        // context throws ClassCastException.
                        billingManager.launchPurchase((Activity) upgradeView.getContext(), upgradeView.productId);
                    } else {
                        new AlertDialogBuilder().show(upgradeView.getContext(), upgradeView.getResources().getString(R.string.internet_connection_title), upgradeView.getResources().getString(R.string.internet_connection_message));
                    }
                }
                return;
            default:
                ((DialogController) this.payload).close();
                return;
        }
    }

    public DispatchTask3(byte b) {
        this.kind = (byte) b;
        // Kind 13 builds an option registry, kind 17 looks up a camera quirk, kind 20 stores a
        // plain new Object, and every other kind, including kind 1, gets an empty HashMap.
        switch (b) {
            case 13:
                OptionsBundle registry = new OptionsBundle();
                this.payload = registry;
                OptionKey targetClassKey = TargetOptions.TARGET_CLASS;
                // A target class already present in the registry must be DispatchTarget; any other
                // class is reported through Failures.raise.
                Class owner = (Class) registry.retrieve(targetClassKey, null);
                if (owner != null && !owner.equals(DispatchTarget.class)) {
                    Failures.raise("Invalid target class configuration for ", this, ": ", owner);
                    throw null;
                }
                // After the check passes, the target class is DispatchTarget in every case.
                registry.insert(targetClassKey, DispatchTarget.class);
                OptionKey targetIdKey = TargetOptions.TARGET_NAME;
                // A name is added only when none is set: DispatchTarget's canonical name, a
                // hyphen, then a random UUID, which makes each instance's name distinct.
                if (registry.retrieve(targetIdKey, null) == null) {
                    registry.insert(targetIdKey, DispatchTarget.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                return;
            case 17:
                QuirkSet quirks = CameraQuirkRegistry.quirks;
                // Payload becomes whatever the quirk registry returns for this quirk class.
                this.payload = (CloseCameraDeviceOnCameraGraphCloseQuirk) CameraQuirkRegistry.getQuirks().get(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
                return;
            case 20:
                this.payload = new Object();
                return;
            default:
                this.payload = new HashMap<>();
                return;
        }
    }

    public static BuildResult buildResult(BuildSource src) {
        new TaggedHolder((byte) 29);
        new HashMap<>();
        throw null;
    }

    private final void clearPending() {
    }

    /**
     * Wraps the bundle as an object with "name" set to str and "parameters" holding every bundle
     * key; for name "open" and a bundle with level=3 the parameters are {"level":3}, and an empty
     * bundle gives an empty parameters object. A value that JSONObject.put rejects, such as a
     * non-finite number, throws JSONException to the caller, and logEvent catches it.
     */
    public static String toJsonEvent(String str, Bundle bundle) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        for (String str2 : bundle.keySet()) {
            jSONObject2.put(str2, bundle.get(str2));
        }
        jSONObject.put("name", str);
        jSONObject.put("parameters", jSONObject2);
        return jSONObject.toString();
    }

    @Override
    public void setLogger(BreadcrumbHandler logger) {
        // Stores the handler that logEvent reads; a null handler makes logEvent drop every event.
        this.payload = logger;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override 
    public void reset() {
        // Kind 5 tells the ChallengeController its dialog closed; other kinds clear the
        // coordinator's current and info dialog references.
        switch (this.kind) {
            case 5:
                ((ChallengeController) this.payload).onDialogClosed();
                return;
            default:
                DialogCoordinator coordinator = (DialogCoordinator) this.payload;
                coordinator.currentDialog = null;
                coordinator.infoDialog = null;
                return;
        }
    }

    /**
     * Relative put: writes at the current position and advances it, throwing
     * BufferOverflowException once the buffer is full.
     */
    public void writeByte(byte b) {
        ((ByteBuffer) this.payload).put(b);
    }

    @Override
    public void onRelease(View view) {
        // The boolean that handleClick returns is discarded here.
        handleClick(view);
    }

    @Override 
    public boolean handleClick(View view) {
        // Every branch returns false, so the release is never reported as consumed.
        switch (this.kind) {
            // Runs only while the fragment is active, has items and its index is in range. Item
            // types "vowel" and "vowelcons", in any letter case, pick vowelLayout with label
            // "vowel"; every other type picks consLayout with "cons", so "VowelCons" animates the
            // vowel layout.
            case 3:
                AlphabetGroupFragment alphabetGroupFragment = (AlphabetGroupFragment) this.payload;
                if (alphabetGroupFragment.active && alphabetGroupFragment.hasItems() && alphabetGroupFragment.index < alphabetGroupFragment.items.size()) {
                    String itemType = ((AlphabetItem) alphabetGroupFragment.items.get(alphabetGroupFragment.index)).type;
                    LinearLayout layout = !itemType.equalsIgnoreCase("vowel") && !itemType.equalsIgnoreCase("vowelcons") ? alphabetGroupFragment.consLayout
                            : alphabetGroupFragment.vowelLayout;
                    String type = !itemType.equalsIgnoreCase("vowel") && !itemType.equalsIgnoreCase("vowelcons") ? "cons" : "vowel";
                    alphabetGroupFragment.applyAnimation(layout, ((AlphabetItem) alphabetGroupFragment.items.get(alphabetGroupFragment.index)).type, type, 2);
                }
                return false;
            case 8:
                SessionState sessionState = (SessionState) this.payload;
                // ten days in milliseconds
                ConfigFetcher.postpone(sessionState.lastShown, 864000000L);
                // Refresh runs after lastShown has been postponed.
                sessionState.refresh();
                return false;
            case 16:
                final ProgressDialogFragment controllerDialogFragment = (ProgressDialogFragment) this.payload;
                // Any exception from the dismissal is swallowed, so the listener below is still
                // notified.
                try {
                    controllerDialogFragment.dismissAllowingStateLoss();
                } catch (Exception unused) {
                }
                ProgressListenerHolder callbacks = controllerDialogFragment.listenerHolder;
                // Either link in the chain may be null, and in that case nobody is notified.
                if (callbacks != null) {
                    DialogDismissCallback progressDialogListener = callbacks.listener;
                    if (progressDialogListener != null) {
                        progressDialogListener.onDialogDismissed();
                    }
                }
                return false;
            case 22:
                PopupDialog challengeCompletedDialogView = (PopupDialog) this.payload;
                // The dialog closes first; the holder chain is then walked, and any null link ends
                // the branch without clearing the coordinator.
                challengeCompletedDialogView.close(false);
                ActionHandler completedHandler = (ActionHandler) challengeCompletedDialogView.mediaContainer;
                if (completedHandler != null) {
                    ProgressCallback progressCallback = (ProgressCallback) completedHandler.target;
                    if (progressCallback != null) {
                        DialogCoordinator completedCoordinator = progressCallback.coordinator;
                        completedCoordinator.currentDialog = null;
                        completedCoordinator.completedDialog = null;
                        Context callbackContext = progressCallback.context;
                        if (callbackContext instanceof MainActivity) {
                            // The share sheet opens only when the callback's context is a
                            // MainActivity.
                            new ShareFragment().show(((MainActivity) callbackContext).getSupportFragmentManager(), null);
                        }
                    }
                }
                return false;
            case 23:
                // Saves the favourites, flags them as changed, marks the game in the repository
                // and notifies the activity, whose context must be a MainActivity for the cast to
                // succeed.
                FavoriteUpdate favoriteUpdate = (FavoriteUpdate) this.payload;
                AppPreferences.setFavoriteGames(favoriteUpdate.context, favoriteUpdate.id, favoriteUpdate.favorites);
                AppPreferences.setFavoriteGamesChanged(favoriteUpdate.context, favoriteUpdate.id);
                new FavoriteGamesRepository(favoriteUpdate.context).markFavorite(favoriteUpdate.id);
                favoriteUpdate.notifyActivity((MainActivity) favoriteUpdate.context);
                // A pending challenge is applied only when flag is false and both the holder and
                // its target are present.
                if (!favoriteUpdate.flag) {
                    ListenerHolder favoriteHolder = favoriteUpdate.mediaContainer;
                    if (favoriteHolder != null) {
                        PendingChallenge pendingChallenge = (PendingChallenge) favoriteHolder.target;
                        if (pendingChallenge != null) {
                            ChallengeController controller = (ChallengeController) pendingChallenge.controller;
                            ChallengeState challengeState = (ChallengeState) pendingChallenge.state;
                            controller.apply(pendingChallenge.source, challengeState);
                        }
                    }
                }
                return false;
            case 26:
                ((InfoDialog) this.payload).close(false);
                return false;
            default:
                PopupDialog findPairsGameSelectionDialogView = (PopupDialog) this.payload;
                // Clears the coordinator's references through two nested holders before closing,
                // and skips the clearing if either holder is null.
                ListenerHolder outerHolder = (ListenerHolder) findPairsGameSelectionDialogView.mediaContainer;
                if (outerHolder != null) {
                    ListenerHolder innerHolder = (ListenerHolder) outerHolder.target;
                    if (innerHolder != null) {
                        DialogCoordinator challengeAttachmentPickerController = (DialogCoordinator) innerHolder.target;
                        challengeAttachmentPickerController.currentDialog = null;
                        challengeAttachmentPickerController.findPairsDialog = null;
                    }
                }
                findPairsGameSelectionDialogView.close(false);
                return false;
        }
    }

    @Override 
    public void onRelease() {
        // Kind 5 does nothing; other kinds clear the coordinator's dialog references and then
        // record analytics event 18.
        switch (this.kind) {
            case 5:
                break;
            default:
                DialogCoordinator coordinator = (DialogCoordinator) this.payload;
                coordinator.currentDialog = null;
                coordinator.infoDialog = null;
                AnalyticsHelper.track(18, AppEventBus.getDefault());
                break;
        }
    }

    @Override 
    public void onMenuChanged(AppMenu panelMenu, boolean closeAll) {
        PanelState panel;
        // Finds the panel that owns the root of the changed menu and closes it; when no panel
        // matches, nothing happens.
        ActivityMenuHost holder = (ActivityMenuHost) this.payload;
        AppMenu rootMenu = panelMenu.getRootMenu();
        int i = 0;
        boolean isSubMenu = rootMenu != panelMenu;
        if (isSubMenu) {
            panelMenu = rootMenu;
        }
        PanelState[] panelStates = holder.panels;
        // A null panels array is treated as empty, so the search finds nothing.
        int length = panelStates != null ? panelStates.length : 0;
        while (true) {
            if (i >= length) {
                panel = null;
                break;
            }
            panel = panelStates[i];
            if (panel != null && panel.menu == panelMenu) {
                break;
            }
            i++;
        }
        if (panel != null) {
            // For a submenu, the root panel is first recorded as open with the root menu and then
            // closed fully with true, whatever closeAll says; a root menu passes closeAll through
            // unchanged.
            if (isSubMenu) {
                holder.setOpenPanel(panel.featureId, panel, rootMenu);
                holder.closePanel(panel, true);
                return;
            }
            holder.closePanel(panel, closeAll);
        }
    }

    /**
     * Reallocates only when there is no buffer or the request exceeds its capacity: with capacity
     * 16, a request of 8 reuses the buffer and a request of 32 allocates 32 bytes. In every case
     * the buffer ends with position 0, limit at capacity and big-endian order; clear leaves the
     * old contents in place. The int writers below put single bytes, so the order setting does not
     * affect them.
     */
    public void ensureBuffer(int i) {
        ByteBuffer byteBuffer = (ByteBuffer) this.payload;
        if (byteBuffer == null || i > byteBuffer.capacity()) {
            ByteBuffer allocate = ByteBuffer.allocate(i);
            this.payload = allocate;
            allocate.order(ByteOrder.LITTLE_ENDIAN);
        }
        ((Buffer) (ByteBuffer) this.payload).clear();
        ((ByteBuffer) this.payload).order(ByteOrder.BIG_ENDIAN);
    }

    @Override 
    public void onGameStarted() {
        // The game opens only while the fragment is attached to an activity, using the session
        // index stored in preferences.
        GamesFragment gamesFragment = (GamesFragment) ((FragmentHolder) this.payload).host.fragment;
        ArrayList arrayList = GamesFragment.pendingItems;
        HostActivity mainActivity = (HostActivity) gamesFragment.getActivity();
        if (mainActivity != null) {
            int i = AppPrefs.getSessionIndex(mainActivity);
            gamesFragment.trackEvent("game_started", null);
            gamesFragment.reload();
            gamesFragment.openGame(mainActivity, i, 2, 0);
        }
    }

    /**
     * Writes the lowest byte first: 0x12345678 becomes 78 56 34 12. Masking each shifted value
     * with 255 keeps negative inputs correct, so -1 becomes FF FF FF FF.
     */
    public void writeIntLittleEndian(int i) {
        writeByte((byte) (i & 255));
        writeByte((byte) ((i >> 8) & 255));
        writeByte((byte) ((i >> 16) & 255));
        writeByte((byte) ((i >> 24) & 255));
    }

    @Override 
    public void onLoadFailed() {
        ((FragmentHolder) this.payload).host.navigate(4);
    }

    /**
     * Writes the highest byte first: 0x12345678 becomes 12 34 56 78.
     */
    public void writeIntBigEndian(int i) {
        writeByte((byte) ((i >> 24) & 255));
        writeByte((byte) ((i >> 16) & 255));
        writeByte((byte) ((i >> 8) & 255));
        writeByte((byte) (i & 255));
    }

    /**
     * Fails the future held in payload with the subscriber's error; the subscriber argument is not
     * consulted.
     */
    @Override 
    public void onError(Subscriber subscriber, Throwable th) {
        ((ResultFuture) this.payload).completeExceptionally(th);
    }

    /**
     * Completes the future held in payload with the delivered result.
     */
    @Override 
    public void onSuccess(Subscriber subscriber, Result result) {
        ((ResultFuture) this.payload).complete(result);
    }

    @Override
    public void onPurchase(PurchaseRequest request) {
        Activity activity = (HostActivity) this.payload;
        // Skips the notification and the analytics event 17 once the activity is finishing or
        // destroyed.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Notifications.show(activity, "TRIAL_END_NOTIFICATION", 0, 0, "open_tools", Notifications.createIntent(0, 0, 1, activity, "TRIAL_END_NOTIFICATION"));
            AnalyticsHelper.track(17, AppEventBus.getDefault());
        }
    }

    @Override 
    public Task then(Object obj) {
        TaskResult taskResult = (TaskResult) obj;
        final UncaughtExceptionTask taskWrapper = (UncaughtExceptionTask) this.payload;
        // A null result and an OutOfMemoryError both short-circuit to an already completed task,
        // so no further work is scheduled.
        if (taskResult == null) {
            return Tasks.forResult(null);
        }
        if (taskWrapper.throwable instanceof OutOfMemoryError) {
            return Tasks.forResult(null);
        }
        DispatchConfig config = ReportDispatcher.defaultConfig;
        // Otherwise the returned task completes only when both the controller's pending task and
        // the job scheduled on the background worker have completed.
        return Tasks.whenAll(taskWrapper.controller.pending(), taskWrapper.controller.scheduler.schedule(null, (WorkQueue) taskWrapper.controller.backgroundWorker.worker));
    }

    @Override 
    public void onPurchaseFailed(BillingOutcome result) {
        HostActivity activity = (HostActivity) this.payload;
        // A response code of 1 shows no dialog, and neither does an activity that is finishing or
        // destroyed; every other failure shows its debug message.
        if (!activity.isFinishing() && !activity.isDestroyed() && result.responseCode != 1) {
            new AlertDialogBuilder().show(activity, activity.getString(R.string.dialog_wrong_title), activity.getString(R.string.dialog_wrong_message, result.debugMessage));
        }
    }

    @Override 
    public void logEvent(String str, Bundle bundle) {
        BreadcrumbHandler logger = (BreadcrumbHandler) this.payload;
        if (logger != null) {
            try {
                // The event is the JSON from toJsonEvent with "$A$:" in front; a JSON failure
                // drops the event without any report.
                String event = "$A$:" + toJsonEvent(str, bundle);
                CrashController controller = logger.controller;
                // Records milliseconds since the controller's start time and hands the write to
                // the background queue, so this call does not wait for it.
                long elapsed = System.currentTimeMillis() - controller.startTime;
                ((WorkQueue) controller.backgroundWorker.worker).submit(new LogEventTask(controller, elapsed, event));
            } catch (JSONException unused) {
            }
        }
    }

    @Override 
    public void refreshDialog() {
        PopupDialog challengeOrGiftDialogView = (PopupDialog) this.payload;
        Dialog dialog = challengeOrGiftDialogView.dialog;
        // Any dialog still showing is dismissed before a new one is built, so at most one stays on
        // screen.
        if (dialog != null && dialog.isShowing()) {
            challengeOrGiftDialogView.dialog.dismiss();
        }
        // The context must be an Activity for the cast to succeed; no dialog is shown while it is
        // finishing.
        if (!((Activity) (Context) challengeOrGiftDialogView.context).isFinishing()) {
            challengeOrGiftDialogView.showChallengeOrGiftDialog((Context) challengeOrGiftDialogView.context);
        }
    }

    @Override 
    public boolean onPanelOpened(AppMenu panelMenu) {
        ActivityMenuHost holder = (ActivityMenuHost) this.payload;
        // Only the root menu, and only while the menu is visible, reaches the window callback,
        // which is also skipped when it is null or when overlayBlocked is set. The method returns
        // true on every path.
        if (panelMenu == panelMenu.getRootMenu() && holder.menuVisible) {
            Window.Callback callback = holder.window.getCallback();
            if (callback != null && !holder.overlayBlocked) {
                callback.onMenuOpened(108, panelMenu);
            }
        }
        return true;
    }
}
