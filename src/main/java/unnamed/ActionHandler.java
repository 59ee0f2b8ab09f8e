/*
 * Multi-role adapter: one class implements many callback interfaces, and each instance plays the
 * role fixed at construction by the byte type and the object kept in target. Interface methods
 * cast target to the class their role needs. onRetry, onViewClick, onClick and onKeepClicked also
 * switch on type to choose among targets. Calling a method of another role fails with a
 * ClassCastException, or with a NullPointerException when target is null. getInstance shares one
 * handler bound to a background looper.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.View;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

public final class ActionHandler implements TouchListener, OptionListener, MenuStateCallback, KeepOfferCallback, ViewClickCallback, ItemsListener, ResetListener, SourceProvider, RetryCallback, CompletionObserver, ContentBuilder, AnalyticsEventLogger, BufferProvider, ClickCallback, EventNameCallback, PurchaseStateListener, ActivityResultCallback {

    /**
     * Read by the switch methods. Most constructors fix it: 1 for the looper, 20 for the output,
     * 21 for the observer, 24 for the holder, 0 for the dialog listener and 22 for the content
     * builder.
     */
    public final byte type;
    /**
     * Mutable role object; it stays null after the byte-only constructor.
     */
    public Object target;
    public static ActionHandler instance;
    public static final Object lock = new Object();

    public ActionHandler(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    public ActionHandler(Looper looper) {
        this.type = 1;
        LooperHandler handler = new LooperHandler(looper, (byte) 3, false);
        Looper.getMainLooper();
        this.target = handler;
    }

    /**
     * The first caller starts a HandlerThread named MLHandler with priority 9 and builds the
     * handler on its looper, which getLooper waits for. The check and the creation both run under
     * lock, so concurrent first calls still yield one thread and one instance.
     */
    public static ActionHandler getInstance() {
        ActionHandler threadPoolHandler;
        synchronized (lock) {
            threadPoolHandler = instance;
            if (threadPoolHandler == null) {
                HandlerThread thread = new HandlerThread("MLHandler", 9);
                thread.start();
                Looper looper = thread.getLooper();
                threadPoolHandler = instance = new ActionHandler(looper);
            }
        }
        return threadPoolHandler;
    }

    /**
     * Returns at once. The completion source travels with the callable into a kind 11
     * TranslatorTask on TaskExecutor.INSTANCE, and the Task settles only when that task sets a
     * result or failure on the source.
     */
    public static Task executeAsync(Callable callable) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        TaskExecutor.INSTANCE.execute(new TranslatorTask((byte) 11, callable, taskCompletionSource, false));
        return taskCompletionSource.getTask();
    }

    public ActionHandler(byte b) {
        this.type = b;
    }

    /**
     * Type 20 role used by writeMessage; the output's wrapper field points back at this handler.
     */
    public ActionHandler(final DatabaseReadyCallback output) {
        this.type = 20;
        byte[] emptyBytes = ByteConstants.EMPTY_BYTES;
        this.target = output;
        output.wrapper = this;
    }

    public ActionHandler(ActionTask actionTask, CompletionObserver observer) {
        this.type = 21;
        this.target = observer;
    }

    /**
     * Type 24 role: owns a new TaggedHolder that createAdapter wraps.
     */
    public ActionHandler() {
        this.type = 24;
        this.target = new TaggedHolder((byte) 29);
    }

    /**
     * Type 0 role: the listener is the cache that parseAnimation writes temporary files through.
     */
    public ActionHandler(final DialogListener dialogListener, final DownloadRequest downloadRequest) {
        this.type = 0;
        this.target = dialogListener;
    }

    /**
     * Type 22 role: target is a ContentInfo builder that the setters fill and build finishes.
     */
    public ActionHandler(ClipData clipData, int source) {
        this.type = 22;
        this.target = ContentInfoHelper.createBuilder(clipData, source);
    }

    @Override
    public void onError(Throwable throwable) {
        ((CompletionObserver) this.target).release();
    }

    /**
     * A submenu change first closes its parent's root menu, passing false; every change then
     * reaches the host's callback if one is set.
     */
    @Override
    public void onStateChanged(final MenuModel menu, final boolean allMenusClosing) {
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parent.getRoot().close(false);
        }
        final MenuStateCallback callback = ((ActionMenuHost) this.target).callback;
        if (callback != null) {
            callback.onStateChanged(menu, allMenusClosing);
        }
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(new ListenerDisposable(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void setCallback(final SubscriptionHandle handle) {
        ((CompletionObserver) this.target).setCallback(handle);
    }

    @Override
    public ModelSource createAdapter() {
        return new HolderModelSource((TaggedHolder) this.target);
    }

    /**
     * Ignored once the fragment lacks a context or activity. Option 25 flips animations, 28 flips
     * sound, and any other id is posted as an OptionEvent carrying the menu type.
     */
    @Override
    public void onOptionChanged(int i) {
        MoreMenuFragment fragment = (MoreMenuFragment) this.target;
        if (fragment.getContext() == null || fragment.getActivity() == null) {
            return;
        }
        boolean z = true;
        if (i == 25) {
            Context context = fragment.getContext();
            // Stores the opposite of the current value: with animations on, false is written.
            boolean isAppAnimationsEnabled = !AppPreferences.isAppAnimationsEnabled(fragment.getContext());
            SharedPreferences languagesPreferences = AppPreferences.getLanguagesPreferences(context);
            // A missing preferences object or editor only skips the write; the update below is
            // still sent.
            if (languagesPreferences != null) {
                SharedPreferences.Editor editor = languagesPreferences.edit();
                if (editor != null) {
                    editor.putBoolean("app_animations_state", isAppAnimationsEnabled);
                    editor.apply();
                }
            }
            ConfigFetcher.sendUpdate(48, fragment.getContext(), 0);
            return;
        }
        if (i != 28) {
            AppEventBus.getDefault().post(new OptionEvent(i, 1, fragment.menuType));
            return;
        }
        // Any state other than 1, such as 0 or 2, becomes 1; only 1 becomes 0. The new value is
        // saved both in SoundState and under key so.
        int setting = SoundState.state;
        Context context1 = fragment.getContext();
        // Toggles the setting between 1 and 0.
        if (setting == 1) {
            z = false;
        }
        SoundState.state = ((z ? 1 : 0));
        AppPreferences.saveGameSettingNumber(context1, "so", ((z ? 1 : 0)));
        ConfigFetcher.sendUpdate(48, fragment.getContext(), 0);
    }

    /**
     * Type 16 finishes the premium host with 11; any other type treats target as a
     * KeepLearningAction and finishes its host with 4.
     */
    @Override
    public void onRetry() {
        switch(this.type) {
            case 16: {
                ((PremiumOfferAction)this.target).host.finish(11);
                return;
            }
            default: {
                ((KeepLearningAction)this.target).host.finish(4);
            }
        }
    }

    /**
     * Type 10 delegates to the click target. Otherwise the popup closes, and only if its media
     * container holds a listener are the further steps taken: the bonus day is recorded, both
     * coordinator dialog fields are cleared and a progress dialog opens with that context.
     */
    @Override
    public void onViewClick(View view) {
        switch(this.type) {
            case 10: {
                ((ClickTarget)this.target).handleClick();
                return;
            }
            default: {
                final PopupDialog popupDialog = (PopupDialog)this.target;
                popupDialog.close(false);
                ContextHelper contextHelper = (ContextHelper)popupDialog.mediaContainer;
                if(contextHelper != null) {
                    ChallengeCallback challengeCallback = (ChallengeCallback)contextHelper.primaryListener;
                    if(challengeCallback != null) {
                        Context context = (Context)challengeCallback.second;
                        AppPreferences.setChallengeBonusDay(context);
                        DialogCoordinator dialogCoordinator = (DialogCoordinator)challengeCallback.first;
                        dialogCoordinator.currentDialog = null;
                        dialogCoordinator.challengeDialog = null;
                        dialogCoordinator.showProgressDialog(context);
                    }
                }
            }
        }
    }

    /**
     * The root menu returns false without calling the callback. Any other menu must be a
     * SubMenuModel; its item id becomes openSubMenuId and the callback's answer is returned.
     */
    @Override
    public boolean onSelect(MenuModel menu) {
        final ActionMenuHost host = (ActionMenuHost)this.target;
        if(menu != host.menu) {
            host.openSubMenuId = ((SubMenuModel)menu).item.id;
            MenuStateCallback callback = host.callback;
            if(callback != null) {
                return callback.onSelect(menu);
            }
        }
        return false;
    }

    @Override
    public void onEvent(String s) {
    }

    @Override
    public void onRelease(View view) {
        onClick(view);
    }

    /**
     * Every branch returns false. Types 2, 3 and 4 replay game audio, 25 opens a confirmation, 27
     * closes a popup, and any other type closes an InfoDialog.
     */
    @Override
    public boolean onClick(View view) {
        switch(this.type) {
            case 2: {
                AppEventBus.getDefault().post(new GameEvent(1));
                final GameFragment gameFragment = (WordGameFragment)this.target;
                gameFragment.player.playWithDelay(gameFragment.gameData.currentWord.audioId, 0L);
                return false;
            }
            case 3: {
                final GameFragment115 gameFragment115 = (GameFragment115)this.target;
                gameFragment115.resetState();
                ArrayList ids = new ArrayList();
                int v;
                // The update step does the work: appendAndIncrement gets the item id, the index,
                // step 1 and ids, and its return value becomes the next index until items.size()
                // is reached.
                for(v = 0; v < gameFragment115.items.size(); v = AnimUtils.appendAndIncrement(((GameItem)gameFragment115.items.get(v)).id, v, 1, ids)) {
                }
                gameFragment115.player.playList(gameFragment115.mediaKey, ids);
                return false;
            }
            case 4: {
                final PhraseGameFragment phraseFragment = (PhraseGameFragment)this.target;
                phraseFragment.resetState();
                phraseFragment.player.playWithDelay(phraseFragment.audioPath, 0L);
                return false;
            }
            case 25: {
                final BaseFragment accountFragment = (AccountSettingsFragment)this.target;
                ConfirmDialog confirmDialog = new ConfirmDialog(accountFragment.getActivity());
                confirmDialog.show(accountFragment.getResources().getString(R.string.remove_account_second_dialog_title), accountFragment.getResources().getString(R.string.d_a_s_d_t), accountFragment.getResources().getString(R.string.d_a_s_d_b1), accountFragment.getResources().getString(R.string.d_a_s_d_b2), true);
                confirmDialog.setListener(new DialogListener(this, (byte) 20));
                return false;
            }
            case 27: {
                final PopupDialog popupDialog = (PopupDialog)this.target;
                popupDialog.close(false);
                return false;
            }
        }
        final InfoDialog infoDialog = (InfoDialog)this.target;
        infoDialog.close(false);
        return false;
    }

    /**
     * Always clears pending and success. An error dialog shows only while a context exists and the
     * code is not 1.
     */
    @Override
    public void onLoadError(PurchaseError error) {
        final PurchaseFragment fragment = (PurchaseFragment)this.target;
        fragment.pending = false;
        fragment.success = false;
        if(fragment.getContext() != null && error.code != 1) {
            new AlertDialogBuilder().show(fragment.getContext(), fragment.getContext().getResources().getString(R.string.dialog_wrong_title), fragment.getContext().getResources().getString(R.string.dialog_wrong_message, error.message));
        }
    }

    /**
     * Marks success before onPurchaseFinished runs, so that method sees success true and pending
     * false.
     */
    @Override
    public void onStart(final PurchaseRequest purchaseRequest) {
        final PurchaseFragment fragment = (PurchaseFragment)this.target;
        fragment.pending = false;
        fragment.success = true;
        fragment.onPurchaseFinished();
    }

    /**
     * Acts only while the weakly held activity still exists and is not finishing.
     */
    @Override
    public void handleActivityResult() {
        final Reference activityReference = (WeakReference)this.target;
        if(activityReference.get() != null && !((MainActivity)activityReference.get()).isFinishing()) {
            AppPrefs.updateFlag(((Context)activityReference.get()), true);
            AnalyticsLogger.postEvent(2, 101, AppEventBus.getDefault());
        }
    }

    @Override
    public void logEvent(Bundle bundle) {
        ((AnalyticsConnector)this.target).logEvent("clx", "_ae", bundle);
    }

    @Override
    public void onReset() {
    }

    /**
     * Type 16 logs kept_premium and any other type logs keep_learning; either way the host's
     * fragment must be a RetentionFragment.
     */
    @Override
    public void onKeepClicked() {
        switch(this.type) {
            case 16: {
                final RetentionFragment premiumFragment = (RetentionFragment)((PremiumOfferAction)this.target).host.fragment;
                ArrayList offers = RetentionFragment.offerList;
                premiumFragment.logAction("kept_premium");
                return;
            }
            default: {
                final RetentionFragment learningFragment = (RetentionFragment)((KeepLearningAction)this.target).host.fragment;
                ArrayList offers = RetentionFragment.offerList;
                learningFragment.logAction("keep_learning");
            }
        }
    }

    @Override
    public void setFlags(int v) {
        ContentInfoHelper.setFlags(((ContentInfo.Builder)this.target), v);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras(((ContentInfo.Builder)this.target), bundle);
    }

    @Override
    public void setUri(Uri uri) {
        ContentInfoHelper.setLinkUri(((ContentInfo.Builder)this.target), uri);
    }

    /**
     * Lists with fewer than two items are ignored, so a one-item list leaves the previous list in
     * place. Two or more items replace it by reference.
     */
    @Override
    public void setItems(ArrayList items) {
        if(items.size() >= 2) {
            ((ListHolder)this.target).items = items;
        }
    }

    @Override
    public void release() {
        ((CompletionObserver)this.target).release();
    }

    /**
     * Returns the same buffer each time with position 0 and the limit unchanged, so a reader sees
     * bytes from the start to the old limit.
     */
    @Override
    public Object getBuffer() {
        ByteBuffer byteBuffer = (ByteBuffer)this.target;
        // Rewinds the buffer before handing it out.
        ((Buffer)byteBuffer).position(0);
        return byteBuffer;
    }

    /**
     * Writes a length-delimited field: a tag with wire type 2, then the size as a varint, then the
     * body written by the schema through this handler. The size comes first, so getSerializedSize
     * must match what writeTo emits.
     */
    public void writeMessage(int fieldNumber, Object value, MessageSchema schema) {
        final EncodableMessage message = (EncodableMessage)value;
        final DatabaseReadyCallback output = (DatabaseReadyCallback)this.target;
        output.writeTag(fieldNumber, 2);
        output.writeVarint(message.getSerializedSize(schema));
        schema.writeTo(message, this);
    }

    /**
     * The format comes from the content type, then from the URL path with its query removed. Zip
     * types or .lottie give ZIP, gzip types or .tgs give GZIP, and anything else gives JSON. A
     * null type reads as JSON, but a.tgs?v=2 still gives GZIP.
     */
    public CompositionResult parseAnimation(final Context context, final String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
        final DialogListener cache = (DialogListener)this.target;
        if(contentType == null) {
            contentType = "application/json";
        }
        CacheFileFormat format;
        CompositionResult result;
        if(!contentType.contains("application/zip") && !contentType.contains("application/x-zip") && !contentType.contains("application/x-zip-compressed") && !url.split("\\?")[0].endsWith(".lottie")) {
            if(contentType.contains("application/gzip") || contentType.contains("application/x-gzip") || url.split("\\?")[0].endsWith(".tgs")) {
                AnimLogger.debug();
                format = CacheFileFormat.GZIP;
                // With a cache key, the stream goes to a temporary file first and is parsed from
                // there with url as the key; without one, it is parsed directly with no key.
                if(cacheKey != null) {
                    File tempFile = cache.writeTempCacheFile(url, inputStream, format);
                    result = CompositionFactory.fromJsonStream(new GZIPInputStream(new FileInputStream(tempFile)), url);
                }
                else {
                    result = CompositionFactory.fromJsonStream(new GZIPInputStream(inputStream), null);
                }
            }
            else {
                AnimLogger.debug();
                format = CacheFileFormat.JSON;
                if(cacheKey != null) {
                    File tempFile = cache.writeTempCacheFile(url, inputStream, format);
                    result = CompositionFactory.fromJsonStream(new FileInputStream(tempFile.getAbsolutePath()), url);
                }
                else {
                    result = CompositionFactory.fromJsonStream(inputStream, null);
                }
            }
        }
        else {
            AnimLogger.debug();
            format = CacheFileFormat.ZIP;
            if(cacheKey != null) {
                File tempFile = cache.writeTempCacheFile(url, inputStream, format);
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(new FileInputStream(tempFile)), url);
            }
            else {
                result = CompositionFactory.fromZipStream(context, new ZipInputStream(inputStream), null);
            }
        }
        // Moves the temporary cache file to its final name once parsing succeeded.
        if(cacheKey != null && result.value != null) {
            // The final name drops .temp from the temporary path. A failed rename only logs a
            // warning, and the result is still returned.
            String fileName = DialogListener.filenameForUrl(url, format, true);
            File tempFile = new File(cache.getCacheDirectory(), fileName);
            File cacheFile = new File(tempFile.getAbsolutePath().replace(".temp", ""));
            boolean renamed = tempFile.renameTo(cacheFile);
            cacheFile.toString();
            AnimLogger.debug();
            if(!renamed) {
                StringBuilder message = new StringBuilder();
                message.append("Unable to rename cache file ");
                message.append(tempFile.getAbsolutePath());
                message.append(" to ");
                message.append(cacheFile.getAbsolutePath());
                message.append(".");
                AnimLogger.warning(message.toString());
            }
        }
        return result;
    }
}
