/*
 * One class implements many unrelated callback interfaces and picks its behaviour from the kind
 * byte, casting target to the object that kind was built around. The dedicated constructors fix
 * kind at 12 (forwarding to another SingleObserver), 23 (a PerformanceAdapter) and 20 (an 8-byte
 * ByteBuffer used as scratch space for hashing). Casts are only checked at call time, so calling a
 * method on an instance of the wrong kind throws ClassCastException. Each instance must therefore
 * be registered only for the interface its kind serves. The single-observer methods forward to
 * target, and buildMetric turns a Trace into a message, recursing into its subtraces.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;
import com.google.firebase.perf.metrics.Trace;

import java.lang.ref.Reference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DelegatingCallback2 implements GlideModelLoaderFactory, CacheKeyUpdater, MediaCodecBufferEnqueuer, View.OnClickListener, View.OnLongClickListener, VisibilityToggleListener, SingleObserver, ReadyListener, OnboardingStepListener, BatteryResultListener, PurchaseListener, RulesDialogListener, TouchListener {
    // Selects which callback behaviour this instance provides.
    public final byte kind;

    /**
     * The object the current kind acts on. Its runtime type depends on kind, and it stays null
     * when the kind-only constructor is used.
     */
    public Object target;

    public DelegatingCallback2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The source argument is not stored; only the downstream observer is kept.
     */
    public DelegatingCallback2(SingleSource source, SingleObserver target) {
        this.kind = 12;
        this.target = target;
    }

    /**
     * Target stays null, so any method that dereferences it, such as onSuccess, would throw
     * NullPointerException on an instance built here.
     */
    public DelegatingCallback2(byte kind) {
        this.kind = kind;
    }

    /**
     * The challenge argument is not stored. Kind 23 reaches the default branch of onLongClick,
     * which reads the adapter's context reference.
     */
    public DelegatingCallback2(PerformanceAdapter adapter, DailyChallenge challenge) {
        this.kind = 23;
        this.target = adapter;
    }

    /**
     * Eight bytes hold exactly one long, which k writes into this buffer before hashing.
     */
    public DelegatingCallback2() {
        this.kind = 20;
        this.target = ByteBuffer.allocate(8);
    }

    private final void noOp() {
    }

    @Override
    public void onClick(View view) {
        // Kinds 5, 14, 15 and 16 have their own branches. Every other kind falls to the popup
        // branch, which requires a PopupHostFragment target.
        switch (kind) {
            case 5:
                WpViewLocator locator = (WpViewLocator) target;
                // Skips closing when there is no reference or it yields null.
                if (locator.activityRef != null && locator.activityRef.get() != null) {
                    ((wpActivity) locator.activityRef.get()).closePanel();
                }
                return;
            case 14:
                ((GameFragment39) target).handleClick();
                return;
            case 15:
                GlobalLayoutTask task = (GlobalLayoutTask) target;
                StreakCalendarFragment fragment = (StreakCalendarFragment) task.owner;
                // Taps are ignored while a month is loading; otherwise the month after the
                // displayed one is shown, e.g. March becomes April.
                if (!fragment.loading) {
                    fragment.showMonth(fragment.displayedMonth.plusMonths(1L), 1);
                }
                return;
            case 16:
                ((ActivityListener) target).close(false);
                return;
            default:
                PopupHostFragment host = (PopupHostFragment) this.target;
                ReportTypeHelper.showPopup(host.getContext(), R.id.popup_menu_container);
                return;
        }
    }

    // As a release listener (PressFadeTouchListener) it acts as on a long click.
    @Override
    public void onRelease(View view) {
        // The boolean from onLongClick is dropped because this method returns nothing.
        onLongClick(view);
    }

    @Override
    public boolean onLongClick(View view) {
        // Every branch returns false, so the long click is never reported as consumed. Kinds other
        // than 3, 4, 7, 17 and 21, including 23, take the PerformanceAdapter branch.
        switch (kind) {
            case 3:
                // The UI event is posted before the game is opened.
                ScreenEventBus.b().f(new UiEvent(1));
                RulesLearnWordsFragment fragment = (RulesLearnWordsFragment) target;
                AbstractActivity activity = fragment.rulesActivity;
                int i = fragment.rulePosition;
                // This call has no effect other than throwing NullPointerException when the
                // activity is null, before openGame runs.
                activity.getClass();
                activity.openGame(1, i, 0L, "", true);
                return false;
            case 4:
                ItemListFragment itemsFragment = (LearnItemsFragment) this.target;
                itemsFragment.resetSelection();
                itemsFragment.selectItem(itemsFragment.currentItem, true);
                return false;
            case 7:
                OnboardingDispatcher dispatcher = ((OnboardingWelcomeFragment) target).dispatcher;
                if (dispatcher != null) {
                    dispatcher.goBack();
                }
                return false;
            case 17:
                ((StreakDialog) target).dismiss(false);
                return false;
            case 21:
                StreakFragment streakFragment = (StreakFragment) this.target;
                // Does nothing when the fragment has no context.
                if (streakFragment.getContext() != null) {
                    ScreenEventBus.b().f(new StreakEvent(0));
                    ScreenEventBus.b().f(new StreakEvent(1, true));
                    StreakDialog dialog = new StreakDialog();
                    Context context = streakFragment.getContext();
                    int i2 = streakFragment.year;
                    int i3 = streakFragment.month;
                    // The current streak is copied into the dialog before show is called.
                    dialog.currentStreak = streakFragment.streakState.currentStreak;
                    dialog.show(i2, context, i3);
                    CalendarClickAction ht = new CalendarClickAction(this, (byte) 26);
                    ListenerSlot slot = dialog.listenerSlot;
                    // Creates the dialog's listener slot on demand, so the click action can be
                    // attached even if the slot was never created.
                    if (slot == null) {
                        ListenerSlot newSlot = new ListenerSlot((byte) 29, false);
                        dialog.listenerSlot = newSlot;
                        slot = newSlot;
                    }
                    slot.listener = ht;
                }
                return false;
            default:
                PerformanceAdapter adapter = (PerformanceAdapter) this.target;
                Reference reference = adapter.contextRef;
                // Does nothing if the reference is empty. A cooldown of exactly 0 posts an
                // analytics event through the bus; any other value opens the share dialog.
                if (reference.get() != null) {
                    if (DailyChallenge.getCooldownMillis((Context) reference.get()) == 0L) {
                        AnalyticsLogger.post(34, ScreenEventBus.b());
                    } else {
                        // The context behind the reference must be a MainActivity, or this cast
                        // throws.
                        MainActivity mainActivity = (MainActivity) reference.get();
                        new ShareFragment().showDialog(mainActivity.getSupportFragmentManager(), null);
                    }
                }
                return false;
        }
    }

    @Override
    public void onNext() {
        int i = kind;
        // Kind 6 advances the dispatcher if one is present. Kind 8 does nothing. Kind 9 starts two
        // downloads and jumps to step 4. Every other kind slides the list view out and then
        // continues with a step chosen from the notification state.
        switch (i) {
            case 6:
                OnboardingIntroFragment target = (OnboardingIntroFragment) this.target;
                OnboardingDispatcher dispatcher = target.dispatcher;
                if (dispatcher != null) {
                    dispatcher.next();
                    return;
                }
                return;
            case 8:
                break;
            case 9:
                OnboardingLanguageFragment obf = (OnboardingLanguageFragment) this.target;
                // Downloads the native-language resources first and the course resources second,
                // looking up the downloader instance separately for each.
                ResourceDownloader.getInstance(obf.getActivity(), false).download(PrefsUtils.getNativeLanguageCode(obf.getActivity()));
                ResourceDownloader.getInstance(obf.getActivity(), false).download(AppUtils.getCourseCode(obf.getActivity()));
                // Unlike kind 6, this branch uses the dispatcher without a null check, so the
                // dispatcher must be set by this point.
                obf.dispatcher.goTo(4);
                break;
            default:
                int i2;
                ListController helper = (ListController) this.target;
                View helperView = helper.getView();
                if (helperView != null) {
                    // From API 33 onward, posting notifications needs a runtime permission. The
                    // step is 11 when notifications are enabled and 10 when they are not, when the
                    // activity is missing or when the lookup throws. Older versions always use 11.
                    if (Build.VERSION.SDK_INT >= 33) {
                        try {
                            if (helper.getActivity() != null) {
                                NotificationManager notificationManager = (NotificationManager) helper.getActivity().getSystemService("notification");
                                if (notificationManager != null && notificationManager.areNotificationsEnabled()) {
                                    i2 = 11;
                                } else {
                                    i2 = 10;
                                }
                            } else {
                                i2 = 10;
                            }
                        } catch (Exception ex) {
                            i2 = 10;
                        }
                    } else {
                        i2 = 11;
                    }
                    // Slides the view left by its own width over a duration taken from resources.
                    // The end action then carries the chosen step into ActionRunnable6.
                    helperView.animate().translationX(-helperView.getWidth()).setDuration(helper.getResources().getInteger(R.integer.onboarding_alpha_animation)).withEndAction(new ActionRunnable6(this, i2, (byte) 9)).start();
                }
                return;
        }
    }

    @Override
    public GlideModelLoader w(GlideMultiModelLoaderFactory oq) {
        Resources resources = (Resources) this.target;
        Class c = Uri.class;
        return new ResourceIdLoader(resources, oq.b(c, AssetFileDescriptor.class));
    }

    @Override
    public void a() {
    }

    @Override
    public void onReady() {
        // Target is a TaskDispatcher whose own target is the slot view. State 3 creates the task
        // with mode 1 and starts the game. State 7 uses mode 2 and resumes. Any other state uses
        // mode 2 and only binds.
        GameSlotView slot = (GameSlotView) ((TaskDispatcher) this.target).target;
        slot.task = PrefsUtils.createTask(slot.getContext(), slot.gameId, slot.levelId, slot.state == 3 ? 1 : 2);
        slot.bind(slot.content);
        int i = slot.state;
        if (i == 3) {
            slot.startGame();
        } else if (i == 7) {
            slot.resumeGame();
        }
    }

    @Override
    public void c(Disposable i) {
        ((SingleObserver) this.target).c(i);
    }

    @Override
    public void onOpened() {
        // Pauses the rules activity while it is open; onClosed undoes the pause.
        RulesActivity ra = (RulesActivity) target;
        ra.pauseGame(true);
    }

    @Override
    public void e(Bundle bundle) {
        ((MediaCodec) target).setParameters(bundle);
    }

    @Override
    public void i(int i, ExoCryptoInfo yf, long l, int ii) {
        ((MediaCodec) target).queueSecureInputBuffer(i, 0, yf.i, l, ii);
    }

    @Override
    public void flush() {
    }

    @Override
    public void onClosed() {
        // Calls the activity's onResume directly to reverse the pause made in onOpened.
        RulesActivity ra = (RulesActivity) target;
        ra.onResume();
    }

    @Override
    public void onVisibilityChanged(boolean hidden) {
        // Acts only when the overlay is enabled and its view exists. Hiding uses GONE so the view
        // takes no layout space; showing goes through showOverlay instead of a plain visibility
        // change.
        ViewLocator locator = (ViewLocator) this.target;
        if (locator.overlayEnabled) {
            View view = locator.overlayView;
            if (view != null) {
                if (hidden) {
                    view.setVisibility(View.GONE);
                } else {
                    locator.showOverlay();
                }
            }
        }
    }

    @Override
    public void j(int i, int i2, int ii, long l) {
        ((MediaCodec) target).queueInputBuffer(i, 0, i2, l, ii);
    }

    // Feeds the key bytes and the long value into the digest.
    @Override
    public void k(byte[] keyBytes, Object value, MessageDigest digest) {
        // Value must be a Long; a null value throws when it is unboxed.
        Long number = (Long) value;
        digest.update(keyBytes);
        // Locks the shared buffer and rewinds it, so concurrent calls cannot interleave their
        // writes. putLong fills all 8 bytes, so array() hashes exactly that long in big-endian
        // order.
        synchronized ((ByteBuffer) target) {
            ((Buffer) (ByteBuffer) target).position(0);
            digest.update(((ByteBuffer) target).putLong(number.longValue()).array());
        }
    }

    @Override
    public void onResult(BatteryResponse response) {
        BatteryFragment fragment = (BatteryFragment) this.target;
        LoadingDialog loadingDialog = fragment.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ArrayList items = response.items;
        int visible = 0;
        if (items != null && !items.isEmpty()) {
            fragment.items = items;
            // Items is non-empty at this point, so the conditional always passes 4.
            fragment.setViewState(fragment.rootView, 4, items.isEmpty() ? 0 : 4);
            ArrayList list = fragment.items;
            if (list != null && !list.isEmpty()) {
                int size = fragment.items.size();
                int selectedIndex = fragment.selectedIndex;
                ArrayList current = fragment.items;
                // Checks the saved index while it is in range and otherwise the first item; e.g.
                // with 3 items and selectedIndex 5, item 0 is checked.
                if (size > selectedIndex) {
                    ((BatteryItem) current.get(selectedIndex)).checked = true;
                } else {
                    ((BatteryItem) current.get(0)).checked = true;
                }
            }
            FragmentActivity activity = fragment.activity;
            int courseId = fragment.courseId;
            LinearLayout layout = fragment.headerLayout;
            if (layout != null) {
                new LayoutObserver(layout, true).observe(new LayoutAction(fragment, activity, courseId, (byte) 1));
            }
        } else {
            // On a null or empty response the existing list is cleared, so fragment.items must
            // already be non-null here.
            fragment.items.clear();
            fragment.setViewState(fragment.rootView, 4, 0);
        }
        View topMessage = (TextView) fragment.rootView.findViewById(R.id.msgTopTxt);
        if (topMessage != null) {
            // Because visible is 0 (View.VISIBLE) and 4 is View.INVISIBLE, the message is shown
            // only when there are items.
            topMessage.setVisibility(fragment.items.isEmpty() ? 4 : visible);
            new LayoutObserver(topMessage, true).observe(new TaskDispatcher(fragment, (byte) 2));
        }
        // The recycler lookup is not null-checked, so the root view must contain battery_recycler.
        RecyclerView recycler = (RecyclerView) fragment.rootView.findViewById(R.id.battery_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
        FragmentActivity hostActivity = fragment.activity;
        int id = fragment.courseId;
        ArrayList adapterItems = fragment.items;
        BatteryItemAdapter adapter = new BatteryItemAdapter((byte) 2, id, hostActivity, adapterItems);
        recycler.setAdapter(adapter);
        ItemClickAction clickAction = new ItemClickAction(fragment, adapter, (byte) 2);
        ListenerHolder holder = (ListenerHolder) adapter.listenerHolder;
        // Creates the adapter's listener holder on demand before the click action is attached.
        if (holder == null) {
            holder = new ListenerHolder((byte) 26);
            adapter.listenerHolder = holder;
        }
        holder.listener = clickAction;
        fragment.refresh();
    }

    @Override
    public void onBack() {
        // Each branch goes back through its fragment's dispatcher without a null check, so a
        // missing dispatcher throws.
        int i = kind;
        switch (i) {
            case 6:
                ((OnboardingIntroFragment) target).dispatcher.goBack();
                return;
            case 8:
                ((OnboardingGoalFragment) target).dispatcher.goBack();
                return;
            case 9:
                ((OnboardingLanguageFragment) target).dispatcher.goBack();
                return;
            default:
                ((ListController) target).dispatcher.goBack();
                return;
        }
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void start() {
    }

    @Override
    public void onPurchase(PurchaseRequest result) {
        int i = kind;
        switch (i) {
            case 1:
                PremiumFragment premium = (PremiumFragment) this.target;
                premium.purchaseInProgress = false;
                premium.refreshState();
                return;
            default:
                OnboardingPremiumFragment onboarding = (OnboardingPremiumFragment) this.target;
                onboarding.purchased = true;
                if (onboarding.getActivity() instanceof HostActivity) {
                    ((HostActivity) onboarding.getActivity()).onPurchased();
                }
                if (onboarding.getActivity() != null) {
                    // In mode 2 on API 33 or later with notifications disabled, POST_NOTIFICATIONS
                    // is requested with request code 789 and the method returns without scheduling
                    // reminders or navigating. Otherwise reminders are scheduled and the flow goes
                    // to step 26. Other modes go straight to step 26.
                    if (onboarding.mode == 2) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            if (!NotificationManagerCompat.from(onboarding.getActivity()).areNotificationsEnabled()) {
                                onboarding.awaitingPermission = true;
                                try {
                                    ActivityCompat.requestPermissions(onboarding.getActivity(), new String[]{"android.permission.POST_NOTIFICATIONS"}, 789);
                                    return;
                                } catch (Exception ex) {
                                    return;
                                }
                            }
                        }
                        AppUtils.scheduleReminders(onboarding.getActivity());
                        OnboardingDispatcher dispatcher = onboarding.dispatcher;
                        if (dispatcher != null) {
                            dispatcher.goTo(26);
                        }
                    } else {
                        OnboardingDispatcher dispatcher2 = onboarding.dispatcher;
                        if (dispatcher2 != null) {
                            dispatcher2.goTo(26);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void onPurchaseFailed(BillingOutcome c) {
        int i = kind;
        switch (i) {
            case 1:
                PremiumFragment premium = (PremiumFragment) this.target;
                premium.purchaseInProgress = false;
                // Needs a context to build the dialog; without one the failure is silent.
                if (premium.getContext() != null && c.responseCode != 1) {
                    new ConnectionDialog().show(premium.getContext(), premium.getContext().getResources().getString(R.string.dialog_wrong_title), premium.getContext().getResources().getString(R.string.dialog_wrong_message, c.debugMessage));
                }
                return;
            default:
                OnboardingPremiumFragment onboarding = (OnboardingPremiumFragment) this.target;
                if (onboarding.getActivity() != null) {
                    if (c.responseCode != 1) {
                        new ConnectionDialog().show(onboarding.getActivity(), onboarding.getResources().getString(R.string.dialog_wrong_title), onboarding.getResources().getString(R.string.dialog_wrong_message, c.debugMessage));
                    } else {
                        OnboardingDispatcher dispatcher = onboarding.dispatcher;
                        if (dispatcher != null) {
                            dispatcher.goTo(37);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void onError(Throwable th) {
        // getMessage is called only to detect whether it throws. If it does, that throwable goes
        // to RxErrors.a and is wrapped with the original in an RxCompositeException, which is
        // forwarded in place of the original.
        try {
            th.getMessage();
        } catch (Throwable e) {
            RxErrors.a(e);
            th = new RxCompositeException(th, e);
        }
        ((SingleObserver) this.target).onError(th);
    }

    @Override
    public void onSuccess(Object o) {
        ((SingleObserver) this.target).onSuccess(o);
    }

    /**
     * Copies trace fields into the builder, then adds each counter's string and current long
     * value, a nested message per subtrace, the attributes and the non-null sessions.
     */
    public TraceMetricMessage buildMetric() {
        TraceMetricBuilder builder = TraceMetricMessage.O();
        builder.t(((Trace) this.target).d);
        builder.r(((Trace) this.target).P.a);
        Trace trace = (Trace) this.target;
        builder.s(trace.P.c(trace.U));
        for (TraceCounter qa : (Collection<TraceCounter>) ((Trace) this.target).e.values()) {
            String a = qa.a;
            long counter = qa.b.get();
            builder.q(counter, a);
        }
        ArrayList list = ((Trace) this.target).A;
        if (!list.isEmpty()) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Trace trace2 = (Trace) list.get(i);
                // Buildmetric reads only target, so the kind given to the child wrapper does not
                // matter. Recursion depth equals the nesting depth of the subtraces.
                DelegatingCallback2 callback = new DelegatingCallback2(trace2, (byte) 19);
                TraceMetricMessage metric = callback.buildMetric();
                builder.p(metric);
            }
        }
        Map<String, String> attributes = ((Trace) this.target).getAttributes();
        builder.l();
        ((TraceMetricMessage) builder.b).N().putAll(attributes);
        Trace trace3 = (Trace) this.target;
        List unmodifiableList;
        // Snapshots the session list under its own lock and drops null entries, so the list cannot
        // change while it is copied.
        synchronized (trace3.g) {
            ArrayList arrayList = new ArrayList();
            for (PerfSessionInfo ba : (List<PerfSessionInfo>) trace3.g) {
                if (ba != null) {
                    arrayList.add(ba);
                }
            }
            unmodifiableList = Collections.unmodifiableList(arrayList);
        }
        PerfSessionMessage[] array = PerfSessionInfo.b(unmodifiableList);
        // Sessions are set only when the conversion returns an array.
        if (array != null) {
            List asList = Arrays.asList(array);
            builder.l();
            ((TraceMetricMessage) builder.b).y(asList);
        }
        return (TraceMetricMessage) builder.j();
    }
}
