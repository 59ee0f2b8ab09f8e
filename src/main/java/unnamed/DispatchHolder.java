/*
 * Routes many callback interfaces through one object: each instance holds a kind byte and a
 * delegate, and each interface method casts the delegate to the type it needs and forwards the
 * call to it. The kind selects the branch in onViewClick, handleClick and refreshDialog, and in
 * the byte constructor it also selects which delegate is created. The shared instance from
 * getInstance is built with kind 0, so its delegate is a ConcurrentHashMap;
 * bindServiceWithExecutor records each ServiceConnection in that map and unbindService reads it
 * back. Callers must use an instance whose delegate matches the method they call, or the cast
 * throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.media.Image;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.indonesian.R;
import com.google.android.gms.tasks.Task;

import java.io.PrintStream;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public final class DispatchHolder implements TouchListener, Incrementer, ViewClickCallback, MenuChangeListener, FlagController, ChoiceUpdater, PageShower, RegistrySubscribable, MenuOpener, DialogHolder, ServiceProviderFactory {
    public static final Object lock = new Object();
    public static final Helper helper = new Helper();
    public static volatile DispatchHolder instance;
    /**
     * Fixed at construction; the switch methods and the byte constructor branch on it.
     */
    public final byte kind;
    /**
     * Holds objects of unrelated types across instances, so nothing checks its type until a method
     * casts it.
     */
    public Object delegate;

    public DispatchHolder(Object obj, byte b) {
        this.kind = b;
        this.delegate = obj;
    }

    /**
     * The boolean is ignored and the delegate stays null, so buildComponent on such an instance
     * throws IllegalStateException and applyPadding does nothing.
     */
    public DispatchHolder(byte b, boolean z) {
        this.kind = b;
    }

    @Override
    public void onViewClick(View view) {
        // Kind 7 closes a banner; every other kind treats the delegate as a router and goes to a
        // new HomeScreen.
        switch (this.kind) {
            case (byte) 7:
                ((PromoBanner) this.delegate).dismiss();
                return;
            default:
                ((ScreenRouter) this.delegate).navigateTo(new HomeScreen(), true);
                return;
        }
    }

    public DispatchHolder(byte b) {
        this.kind = b;
        // Kind 12 gets a counter for increment, kind 21 gets the ProviderSettings read by
        // createProvider, and every other kind, including the kind 0 from getInstance, gets the
        // map used for service bindings.
        switch (b) {
            case (byte) 12:
                this.delegate = new AtomicLong();
                return;
            case (byte) 21:
                this.delegate = new ProviderSettings((byte) 8);
                return;
            default:
                this.delegate = new ConcurrentHashMap<>();
                return;
        }
    }

    public static void logError(String str, LogRecord logRecord) {
        StringBuilder stringBuilder = new StringBuilder();
        // The record's nanoseconds become milliseconds for Date, e.g. 1,500,000,000 ns becomes
        // 1500 ms.
        Date date = new Date(logRecord.timestampNanos / 1000000L);
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe; the
        // pattern gives milliseconds and a numeric zone offset.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        stringBuilder.append(simpleDateFormat.format(date));
        stringBuilder.append(": logging error [");
        LogSite logSite = logRecord.site;
        // Output only happens when the record has a site, as "time: logging error [site]: message"
        // on stderr, flushed at once; without a site the call goes to Checks.fail.
        if (logSite != null) {
            LogSiteFormatter.appendSite(1, logSite, stringBuilder);
            PrintStream printStream = System.err;
            printStream.println(stringBuilder.append("]: ").append(str));
            System.err.flush();
            return;
        }
        Checks.fail("cannot request log site information prior to postProcess()");
    }

    public static DispatchHolder getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built object, and the second check under the lock keeps two racing threads from each
        // creating one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DispatchHolder((byte) 0);
                }
            }
        }
        DispatchHolder current = instance;
        NullChecks.requireNonNull(current);
        return current;
    }

    @Override
    public void increment() {
        ((AtomicLong) this.delegate).getAndAdd(1L);
    }

    @Override
    public void disableFlag() {
        ((AbstractActivity) this.delegate).flag = false;
    }

    @Override
    public void showPage() {
        ((HostFragment) this.delegate).selectPage(55);
    }

    public boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        // Labels the binding with the context's class name and passes no executor, so the plain
        // three-argument bindService path is taken.
        return bindServiceWithExecutor(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    public ComponentHolder buildComponent() {
        ModuleConfig config = (ModuleConfig) this.delegate;
        // The delegate must be the ModuleConfig; without it no providers are built.
        if (config == null) {
            throw new IllegalStateException(ModuleConfig.class.getCanonicalName() + " must be set");
        }
        ComponentHolder holder = new ComponentHolder((byte) 2);
        // Primary and secondary are wrapped by Providers.memoize, tertiary is not, and all four
        // composites below share those same three providers, differing only in their mode byte;
        // primary and secondary must be stored in the holder first because the later lines read
        // them back from it.
        holder.primary = Providers.memoize(new ConfigProvider(config, (byte) 0));
        LazyProvider secondary = Providers.memoize(new ConfigProvider(config, (byte) 2));
        holder.secondary = secondary;
        ConfigProvider tertiary = new ConfigProvider(config, (byte) 1);
        holder.tertiary = tertiary;
        holder.combinedThree = Providers.memoize(new CompositeProvider((LazyProvider) holder.primary, secondary, tertiary, (byte) 3));
        holder.combinedTwo = Providers.memoize(new CompositeProvider((LazyProvider) holder.primary, (LazyProvider) holder.secondary, (ConfigProvider) holder.tertiary, (byte) 2));
        holder.combinedZero = Providers.memoize(new CompositeProvider((LazyProvider) holder.primary, (LazyProvider) holder.secondary, (ConfigProvider) holder.tertiary, (byte) 0));
        holder.combinedOne = Providers.memoize(new CompositeProvider((LazyProvider) holder.primary, (LazyProvider) holder.secondary, (ConfigProvider) holder.tertiary, (byte) 1));
        return holder;
    }

    @Override
    public void onRelease(View view) {
        // The boolean result of handleClick is dropped here.
        handleClick(view);
    }

    @Override
    public boolean handleClick(View view) {
        // Each branch returns false, whatever work it does.
        switch (this.kind) {
            case (byte) 2: {
                ListeningGame gameFragment = (ListeningGame) this.delegate;
                if (gameFragment.isActive) {
                    // The play button shows the playing image until the word's sound is over.
                    gameFragment.setButtonImages(2131230928, 2131230932, gameFragment.optionsLayout, false);
                    gameFragment.markPlayed(gameFragment.currentWord, 1);
                    gameFragment.sendDelayed(111, gameFragment.player.playAfter(gameFragment.currentWord, 500L).getDuration());
                }
                return false;
            }
            case (byte) 3: {
                VowelGame alphabetGroupFragment = (VowelGame) this.delegate;
                // The size check keeps the list lookup below from going past the last item.
                if (alphabetGroupFragment.isActive && alphabetGroupFragment.position < alphabetGroupFragment.items.size()) {
                    alphabetGroupFragment.playAudio(alphabetGroupFragment.mode, ((AudioItem) alphabetGroupFragment.items.get(alphabetGroupFragment.position)).soundId, "cons", 1);
                }
                return false;
            }
            case (byte) 6: {
                WordsPanel wordsPanel = (WordsPanel) this.delegate;
                Prefs.attach(wordsPanel.getActivity(), wordsPanel);
                // Prefs.attach runs on every click, but event 7 is logged only while the panel is
                // not finished.
                if (!wordsPanel.finished) {
                    AnalyticsLogger.logEvent(7, EventHub.getInstance());
                }
                return false;
            }
            case (byte) 8: {
                HostActivity activity = (HostActivity) ((ContentFragment) this.delegate).getActivity();
                // getActivity can be null when the fragment is not attached, and then no review is
                // requested; otherwise the listener receives both the client and the activity to
                // finish the flow.
                if (activity != null) {
                    ReviewClient reviewClient = ReviewManagers.create(activity);
                    reviewClient.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(this, reviewClient, activity, (byte) 0));
                }
                return false;
            }
            case (byte) 23: {
                MainScreenController controller = (MainScreenController) this.delegate;
                controller.open((MainActivity) controller.host);
                return false;
            }
            // Kind 24 and the default both call apply(false), but on different delegate types.
            case (byte) 24:
                ((ShortcutConfig) this.delegate).apply(false);
                return false;
            default:
                ((ShortcutPanel) this.delegate).apply(false);
                return false;
        }
    }

    @Override
    public void showContentFragment() {
        // Builds the default screen, creates its callback holder on first use, sets a kind-22
        // refresh callback wrapping this object, hides the header, and replaces the host
        // fragment's content container with it.
        ScreenConfig defaultScreenConfig = new DefaultScreenConfig();
        DailyChallenge refreshCallback = new DailyChallenge(this, (byte) 22);
        CallbackHolder callbacks = defaultScreenConfig.callbacks;
        if (callbacks == null) {
            callbacks = new CallbackHolder((byte) 17, false);
            defaultScreenConfig.callbacks = callbacks;
        }
        callbacks.onActionRefreshCallback = refreshCallback;
        defaultScreenConfig.showHeader = false;
        BackStackHolder childFragmentManager = new BackStackHolder(((HostFragment) this.delegate).getChildFragmentManager());
        ScreenTransaction screenTransaction = new ScreenTransaction(childFragmentManager);
        screenTransaction.replace(R.id.frame_content_container, defaultScreenConfig, null);
        screenTransaction.commit(false);
    }

    @Override
    public void onMenuChanged(AppMenu appMenu, boolean z) {
        ((ActivityMenuHost) this.delegate).setOptionsMenu(appMenu);
    }

    public void applyPadding(WindowPadding windowPadding) {
        View view = (View) this.delegate;
        if (view != null) {
            // Only the bottom padding changes, taken from the window padding; start, top and end
            // keep their current values.
            view.setPadding(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), windowPadding.bottom);
        }
    }

    /**
     * Together with getRowStride and getPixelStride this exposes an image plane; a pixel at (x, y)
     * sits at y * rowStride + x * pixelStride, e.g. rowStride 640 and pixelStride 2 put (3, 1) at
     * 646.
     */
    public ByteBuffer getBuffer() {
        return ((Image.Plane) this.delegate).getBuffer();
    }

    @Override
    public void logKeptPremium() {
        GameState gameState = (GameState) ((MapFragment) this.delegate).instance.state;
        ArrayList items = GameState.items;
        // Logs the event on the game state held by the map fragment's state holder.
        gameState.logEvent("kept_premium");
    }

    @Override
    public void enableFlag() {
        ((AbstractActivity) this.delegate).flag = true;
    }

    @Override
    public void updateChoice() {
        MapFragment mapFragment = (MapFragment) this.delegate;
        StateHolder stateHolder = mapFragment.instance;
        int updateTransitionNow;
        // A last choice of "too_expensive", in any letter case, forces position 11; otherwise the
        // game state computes the position, and either value goes to selectPosition.
        if ("too_expensive".equalsIgnoreCase(((GameState) stateHolder.state).lastChoice)) {
            updateTransitionNow = 11;
        } else {
            GameState gameState = (GameState) mapFragment.instance.state;
            ArrayList items = GameState.items;
            updateTransitionNow = gameState.getUpdateTransitionNow();
        }
        stateHolder.selectPosition(updateTransitionNow);
    }

    @Override
    public void clearFlag() {
        ((AbstractActivity) this.delegate).flag = false;
    }

    public int getPixelStride() {
        return ((Image.Plane) this.delegate).getPixelStride();
    }

    public Type getType() {
        return (Type) this.delegate;
    }

    @Override
    public Object subscribe(Registry registry) {
        // The registry is given a kind-21 callback wrapping the new subscription, and the
        // subscription is returned to the caller.
        Subscription subscription = new Subscription(registry);
        registry.register(new DailyChallenge(subscription, (byte) 21));
        return subscription;
    }

    public int getRowStride() {
        return ((Image.Plane) this.delegate).getRowStride();
    }

    public void hideView(View view) {
        // A view without a parent is left as it is, but the sheet state is set to 0 in both cases.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((SheetController) this.delegate).setState(0);
    }

    public void handleUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable throwable) {
        // Locking on the controller runs concurrent uncaught exceptions one at a time; the
        // handling task goes to the background worker with the current time, and the caller blocks
        // until it ends.
        CrashController controller = (CrashController) this.delegate;
        synchronized (controller) {
            Objects.toString(throwable);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);
            ThreadCheck.verify();
            long currentTimeMillis = System.currentTimeMillis();
            Task task = ((WorkQueue) controller.backgroundWorker.worker).submit(new UncaughtExceptionTask(controller, currentTimeMillis, throwable, thread, settingsProvider));
            try {
                // A timeout gets its own log message and any other failure is logged with its
                // exception; neither is rethrown to the crashing thread.
                TaskWaiter.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    public void unbindService(Context context, ServiceConnection serviceConnection) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.delegate;
        // A connection recorded by bindServiceWithExecutor is unbound through its stored value,
        // and the finally block drops its entry even when unbinding throws; managed or unrecorded
        // connections are unbound directly.
        if (!(serviceConnection instanceof ManagedConnection) && concurrentHashMap.containsKey(serviceConnection)) {
            try {
                ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.get(serviceConnection);
                try {
                    context.unbindService(serviceConnection2);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
                }
            } finally {
                concurrentHashMap.remove(serviceConnection);
            }
            return;
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
        }
    }

    @Override
    public ServiceProvider createProvider(ModuleConfig moduleConfig) {
        // The module config is ignored; the provider is built from the ProviderSettings made by
        // the kind-21 constructor.
        return new ConfiguredServiceProvider((ProviderSettings) this.delegate, (byte) 1);
    }

    @Override
    public void refreshDialog() {
        switch (this.kind) {
            // Kind 22 shows the challenge-completed dialog again, any other kind the dialog of its type, and neither
            // reloads once the activity is finishing.
            case (byte) 22: {
                PopupDialog popupDialog = (PopupDialog) this.delegate;
                Dialog dialog = popupDialog.dialog;
                // A dialog that is showing is closed first, so the rebuilt one replaces it instead
                // of opening over it.
                if (dialog != null && dialog.isShowing()) {
                    popupDialog.dialog.dismiss();
                }
                if (!((Activity) popupDialog.context).isFinishing()) {
                    popupDialog.showChallengeCompletedDialog(false);
                }
                return;
            }
            default: {
                PopupDialog popupDialog2 = (PopupDialog) this.delegate;
                Dialog dialog2 = popupDialog2.dialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    popupDialog2.dialog.dismiss();
                }
                if (!((MainActivity) popupDialog2.context).isFinishing()) {
                    popupDialog2.showDialogByType(false);
                }
                return;
            }
        }
    }

    @Override
    public boolean openMenu(AppMenu appMenu) {
        // Returns true even when the window has no callback to tell.
        Window.Callback callback = ((ActivityMenuHost) this.delegate).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, appMenu);
        }
        return true;
    }

    public boolean bindServiceWithExecutor(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.delegate;
        ComponentName component = intent.getComponent();
        // The stopped-package check runs only for explicit intents; if the package is not found
        // the error is ignored and binding goes ahead.
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000: the target application is stopped
                if ((PackageLookup.forContext(context).getApplicationInfo(0, packageName).flags & 0x200000) != 0) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        boolean bindService;
        if (!(serviceConnection instanceof ManagedConnection)) {
            // The connection is stored as both key and value; remove(key, value) below undoes this
            // only while the entry still maps to the same connection.
            ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
                String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction());
            }
            if (executor == null) {
                executor = null;
            }
            try {
                if (executor != null) {
                    // The executor overload, available from API level 29, is used only when an
                    // executor was passed.
                    bindService = context.bindService(intent, i, executor, serviceConnection);
                } else {
                    bindService = context.bindService(intent, serviceConnection, i);
                }
            } catch (Throwable th) {
                // The entry is removed before the throwable is rethrown, so a failed bind leaves
                // no record for unbindService to find.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
            if (!bindService) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                return false;
            }
        } else {
            // Managed connections are never put in the map and are bound directly.
            if (executor == null) {
                executor = null;
            }
            bindService = executor != null ? context.bindService(intent, i, executor, serviceConnection)
                    : context.bindService(intent, serviceConnection, i);
        }
        return bindService;
    }
}
