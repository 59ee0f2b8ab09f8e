/*
 * Packs many unrelated deferred jobs into one Runnable: the type byte fixed at construction picks
 * which branch of run() executes, and three untyped slots carry the objects that branch casts and
 * uses. The jobs include an outlier-ejection pass over endpoint trackers, subchannel reconnect
 * handling, list merging, in-app message display with image loading, download progress display,
 * and several UI fades and dialogs. The constructors fill the slots in different orders, so
 * callers must match the order their branch expects or a ClassCastException surfaces only when
 * run() executes. Some branches hand this same instance onward: type 12 reposts itself per
 * animation frame, and type 24 wraps itself in a type-19 TaskRunnable.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.utils.PackageManagerHelper;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.inappmessaging.model.MessageType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;

/**
 * Slots are never cleared after run(), so one instance can run repeatedly with the same objects,
 * which the fling branch relies on when it reposts itself.
 */
public final class DispatchRunnable2 implements Runnable
{
    /**
     * Selects the branch in run() and toString(). Cases 0 to 28 are handled explicitly; any other
     * value, negative ones included, falls into the default branch, which completes a task source.
     */
    public final byte taskType;
    /**
     * What each slot holds depends on taskType; every branch casts the slots to its own expected
     * types, so a wrong object fails only when run() executes, not at construction.
     */
    public Object primary;

    public Object secondary;
    public Object tertiary;
    /**
     * Stores the three objects in argument order: first to primary, second to secondary, third to
     * tertiary.
     */
    public DispatchRunnable2(byte b, Object object, Object object2, Object object3, boolean bl) {
        this.taskType = b;
        this.primary = object;
        this.secondary = object2;
        this.tertiary = object3;
    }

    /**
     * Takes the owning object first and puts it in tertiary, shifting the next two into primary
     * and secondary; here the type byte comes last.
     */
    public DispatchRunnable2(Object object, Object object2, Object object3, byte by) {
        this.taskType = by;
        this.primary = object2;
        this.secondary = object3;
        this.tertiary = object;
    }

    /**
     * Leaves all three slots null; every branch of run() reads at least one slot, so callers must
     * assign the public slots before the instance runs.
     */
    public DispatchRunnable2(byte b) {
        this.taskType = b;
    }

    /**
     * Fixes type 17 with the dispatcher in tertiary, the handler in primary and the sender in
     * secondary, matching the casts in branch 17 of run().
     */
    public DispatchRunnable2(OnboardingDispatcher onboardingDispatcher, TypedHandler typedHandler, String string, ResultSender resultSender) {
        this.taskType = 17;
        this.tertiary = onboardingDispatcher;
        this.primary = typedHandler;
        this.secondary = resultSender;
    }


    /**
     * Fixes type 26 with the fragment in tertiary, the view in secondary and the text view in
     * primary, matching the fade branch of run().
     */
    public DispatchRunnable2(GameFragment39 gameFragment39, View view, TextView textView) {
        this.taskType = 26;
        this.secondary = view;
        this.primary = textView;
        this.tertiary = gameFragment39;
    }

    /**
     * Runs one detection pass: stamps the time, rotates each tracker's counters, runs every
     * configured ejection algorithm over the trackers, then decays multipliers and ends expired
     * ejections. The un-ejection step comes last so trackers ejected in this pass are already
     * marked ejected when it runs.
     */
    private void evaluateOutliers() {
        OutlierDetector detector = (OutlierDetector)this.tertiary;
        // The getClass() call throws if the ticker is null; the timestamp itself comes from
        // System.nanoTime and is shared by every ejection and un-ejection in this pass.
        detector.ticker.getClass();
        detector.detectionTimeNanos = System.nanoTime();
        // Reset the active counters, then swap them with the inactive ones.
        for (EndpointTracker tracker : (Collection<EndpointTracker>)((HashMap)((OutlierDetector)this.tertiary).trackerMap.trackers).values()) {
            // After the swap, the counter the algorithms read below is the one that was not just
            // cleared, and the freshly cleared counter becomes the inactive one.
            TaggedDispatcher counter = tracker.activeCounter;
            ((AtomicLong)counter.primary).set(0L);
            ((AtomicLong)counter.secondary).set(0L);
            TaggedDispatcher inactive = tracker.inactiveCounter;
            tracker.inactiveCounter = tracker.activeCounter;
            tracker.activeCounter = inactive;
        }
        OutlierConfig config = (OutlierConfig)this.primary;
        ArrayUtils logger = (ArrayUtils)this.secondary;
        // Success-rate is added first, so when both are configured it runs before
        // failure-percentage; type byte 1 selects success-rate and 0 selects failure-percentage in
        // the switch below.
        ListBuilder builder = ListFactory.builder();

        if (config.successRateEjection != null) {
            builder.add(new EjectionState(config, logger, (byte)1));
        }
        if (config.failurePercentageEjection != null) {
            builder.add(new EjectionState(config, logger, (byte)0));
        }

        ReadOnlyListIterator iterator = builder.build().listIterator(0);
        while (iterator.hasNext()) {
            EjectionState state = (EjectionState)iterator.next();
            OutlierDetector current = (OutlierDetector)this.tertiary;
            TrackerMap trackerMap = current.trackerMap;
            // Every ejection in this pass uses the same timestamp taken at the start, which the
            // un-ejection step later compares against.
            long l2 = current.detectionTimeNanos;
            switch (state.type) {
                case 0: {
                    OutlierConfig stateConfig = state.config;
                    // Only trackers whose volume reaches requestVolume are candidates; if fewer
                    // than minimumHosts qualify, or none do, the algorithm does nothing this pass.
                    ArrayList list = OutlierDetector.trackersWithMinVolume(trackerMap, stateConfig.failurePercentageEjection.requestVolume);
                    EjectionSettings settings = stateConfig.failurePercentageEjection;
                    if (list.size() < settings.minimumHosts || list.size() == 0) break;
                    int n2 = list.size();
                    int index = 0;
                    while (index < n2) {
                        EndpointTracker tracker = (EndpointTracker)list.get(index);
                        ++index;
                        // Checked before each candidate, so ejection stops as soon as the ejected
                        // share reaches maxEjectionPercent, even part way through the list, and
                        // later trackers are not examined.
                        if (trackerMap.ejectionPercentage() >= stateConfig.maxEjectionPercent) break;
                        if (tracker.volume() < settings.requestVolume) {
                            continue;
                        }
                        // The threshold is a percentage. For example, threshold 50 gives 0.5; a
                        // tracker with 30 failures in a volume of 50 has rate 0.6, which exceeds
                        // 0.5, so it is flagged. A rate exactly equal to the threshold is kept.
                        double d7 = settings.threshold / 100.0;
                        if ((double)((AtomicLong)tracker.activeCounter.secondary).get() / tracker.volume() <= d7) {
                            continue;
                        }
                        state.detector.log(1,
                                "FailurePercentage algorithm detected outlier: {0}, failureRate={1}",
                                new Object[]{tracker, (double)((AtomicLong)tracker.activeCounter.secondary).get() / tracker.volume()});
                        // Detection is always logged, but ejection happens only with probability
                        // enforcementPercentage out of 100: nextInt(100) yields 0 to 99, so 100
                        // always ejects and 0 never does.
                        if (new Random().nextInt(100) < settings.enforcementPercentage) {
                            tracker.eject(l2);
                        }
                    }
                    break;
                }
                default: {
                    OutlierConfig stateConfig = state.config;
                    ArrayList list = OutlierDetector.trackersWithMinVolume(trackerMap, stateConfig.successRateEjection.requestVolume);
                    EjectionSettings settings = stateConfig.successRateEjection;
                    if (list.size() < settings.minimumHosts || list.size() == 0) {
                        break;
                    }
                    // The success rates of all qualifying trackers form the population whose mean
                    // and population standard deviation (divided by n, not n minus 1) set the
                    // cut-off.
                    ArrayList rates = new ArrayList<>();
                    int count = list.size();
                    int n3 = 0;
                    while (n3 < count) {
                        EndpointTracker tracker = (EndpointTracker)list.get(n3);
                        ++n3;
                        rates.add(Double.valueOf((double)((AtomicLong)tracker.activeCounter.primary).get() / tracker.volume()));
                    }
                    double sum = 0.0;
                    for (Object rate : rates) {
                        sum = (Double)rate + sum;
                    }
                    double mean = sum / rates.size();
                    double squares = 0.0;
                    for (Object rate : rates) {
                        double delta = (Double)rate - mean;
                        squares = delta * delta + squares;
                    }
                    double stdev = Math.sqrt(squares / rates.size());
                    // The threshold is scaled by 1000. For example, rates 0.9, 0.9 and 0.6 give
                    // mean 0.8 and stdev sqrt(0.06/3), about 0.141; with threshold 1000 the
                    // required rate is about 0.659, so the 0.6 tracker is an outlier.
                    double required = mean - settings.threshold / 1000.0f * stdev;
                    int size = list.size();
                    int index = 0;
                    while (index < size) {
                        EndpointTracker tracker = (EndpointTracker)list.get(index);
                        ++index;
                        if (trackerMap.ejectionPercentage() >= stateConfig.maxEjectionPercent) break;
                        // Trackers at or above the required rate are kept; only strictly lower
                        // success rates are flagged and may be ejected.
                        if ((double)((AtomicLong)tracker.activeCounter.primary).get() / tracker.volume() >= required) {
                            continue;
                        }
                        state.detector.log(1, "SuccessRate algorithm detected outlier: {0}. Parameters: successRate={1}, mean={2}, stdev={3}, requiredSuccessRate={4}", new Object[]{tracker, (double)((AtomicLong)tracker.activeCounter.primary).get() / tracker.volume(), mean, stdev, required});
                        if (new Random().nextInt(100) < settings.enforcementPercentage) {
                            tracker.eject(l2);
                        }
                    }
                    break;
                }
            }
        }
        OutlierDetector finalDetector = (OutlierDetector)this.tertiary;
        TrackerMap trackerMap = finalDetector.trackerMap;
        long l3 = finalDetector.detectionTimeNanos;
        // Walks every tracker, not just the candidates, after both algorithms have finished, so
        // ejections made above are already visible here.
        for (EndpointTracker tracker : (Collection<EndpointTracker>)((HashMap)trackerMap.trackers).values()) {
            if (!tracker.isEjected()) {
                // A tracker that is not ejected during a pass has its multiplier lowered by one,
                // never below zero, so any later ejection of it is shorter.
                int n6 = tracker.ejectionMultiplier;
                tracker.ejectionMultiplier = n6 == 0 ? 0 : n6 - 1;
            }
            if (!tracker.isEjected()) continue;
            // An ejection lasts base times multiplier, capped at the larger of base and max. For
            // example, base 30 s, multiplier 2 and max 300 s give 60 s; a tracker ejected at 100 s
            // and checked at 170 s gives 10 s > 0, so it is un-ejected. A tracker ejected in this
            // same pass gives a negative value and stays ejected.
            long l4 = l3 - (Math.min(tracker.config.baseEjectionTimeNanos * (long)tracker.ejectionMultiplier, Math.max(tracker.config.baseEjectionTimeNanos, tracker.config.maxEjectionTimeNanos)) + tracker.ejectionTimeNanos);
            if (!(l4 > 0)) continue;
            tracker.uneject();
        }
    }

    /**
     * Sends a typing_stopped event stamped with the current date, then sets the shared typing flag
     * to false. The clock is only null-checked through getClass(); the date comes from the system
     * time.
     */
    private void sendTypingStopped() {
        TypingEventSink eventSink = (TypingEventSink)this.primary;
        ((TypingTracker)this.secondary).clock.getClass();
        Date date = new Date();
        TypingEvent typingEvent = new TypingEvent("typing_stopped", date);
        eventSink.send(typingEvent);
        ((TypingState)this.tertiary).typing = false;
    }

    /**
     * Runs the single job chosen by taskType. Branches 24 and 12 may return early instead of
     * breaking, which has the same effect because nothing follows the switch.
     */
    @Override
    public final void run() {
        byte by = this.taskType;
        switch (by) {
            default: {
                ((TaskBridge)this.secondary).complete((TaskCompletionSource)this.tertiary, (TaskResult)((ClickListenerE)this.primary).value);
                break;
            }
            case 28: {
                this.sendTypingStopped();
                break;
            }
            case 27: {
                ((SerialExecutor)this.tertiary).execute((ScheduledTask)this.primary);
                break;
            }
            case 26: {
                // Skips the fade once the fragment is detached. Otherwise the view fades to
                // transparent over 250 ms through the helper and the text over 500 ms.
                if (!((GameFragment39)this.tertiary).isAdded()) break;
                AnimUtils.fadeTo((View)this.secondary, 0.0f, 250L);
                ((TextView)this.primary).animate().alpha(0.0f).setDuration(500L).start();
                break;
            }
            case 25: {
                ((PlaybackController)this.primary).mediaHandler.handle((MediaRequest)this.secondary, (MediaResolver)this.tertiary);
                break;
            }
            case 24: {
                // The transport object doubles as the lock. Checking and setting done inside it
                // lets only the first run proceed; later runs return without scheduling anything.
                // The first run then posts a type-19 TaskRunnable wrapping this instance to the
                // future's executor.
                Object lock = ((TransportHolder)this.primary).transport;
                synchronized (lock) {
                    if (((TransportHolder)this.primary).done) return;
                    ((TransportHolder)this.primary).done = true;
                }
                ((FutureState)((TaggedDispatcher)this.tertiary).secondary).executor.execute(new TaskRunnable(this, (byte)19));
                break;
            }
            case 23: {
                Object object = null;
                try {
                    // If call() throws, the exception is dropped and object stays null, so null is
                    // what gets delivered.
                    object = ((java.util.concurrent.Callable)this.primary).call();
                }
                catch (Exception exception) {}
                // The consumer receives the value on the handler's thread through a type-14
                // PostLayoutRunnable, not on the thread that ran the callable.
                ResultConsumer consumer = (ResultConsumer)this.secondary;
                ((Handler)this.tertiary).post(new PostLayoutRunnable((byte)14, consumer, object, false));
                break;
            }
            case 22: {
                RetryQueue queue = (RetryQueue)this.tertiary;
                // Sends the report, clears the failure count, then blocks for a backoff delay
                // before this runnable returns.
                queue.sendReport((CrashReport)this.primary, (TaskCompletionSource)this.secondary);
                ((AtomicInteger)queue.stats.failureCount).set(0);
                // The delay in milliseconds is the base interval 60000/ratePerMinute times base
                // raised to the attempt count, capped at 3,600,000. For example, 10 per minute
                // gives 6000 ms; base 2 with 3 attempts gives 48000 ms.
                double d2 = 60000.0 / queue.ratePerMinute;
                d2 = Math.min(3600000.0, Math.pow(queue.base, queue.attemptCount()) * d2);
                Locale locale = Locale.US;
                String.format(locale, "%.2f", d2 / 1000.0);
                Log.isLoggable("FirebaseCrashlytics", 3);
                long l2 = (long)d2;
                try {
                    // Blocks whatever thread runs this for the whole delay; an interrupt ends the
                    // wait early.
                    Thread.sleep(l2);
                }
                catch (InterruptedException interruptedException) {}
                break;
            }
            case 21: {
                // Reads the node at the listened path from the info data. An empty node ends the
                // branch, and the task source is then left unresolved.
                SyncRequest repo = (SyncRequest)((MultiRoleHandler)this.tertiary).target;
                ClickListenerB infoData = repo.infoListener;
                DataPath path = ((ListenQuery)this.primary).path;
                Node node = ((Node)infoData.data).getChild(path);
                if (node.isEmpty()) break;
                // Applies the node as a server overwrite, posts the resulting events, and only
                // then resolves the task with null.
                repo.postEvents(repo.infoDataSource.applyServerOverwrite(path, node));
                ((TaskCompletionSource)this.secondary).setResult(null);
                break;
            }
            case 20: {
                View root = (View)this.secondary;
                ArrayList items = (ArrayList)this.primary;
                ContentFragment fragment = (ContentFragment)this.tertiary;
                RulesListAdapter adapter = fragment.adapter;
                // When an adapter already exists, the new page is merged into its list. When none
                // exists, the recycler view is set up with the page as its initial data.
                if (adapter != null) {
                    ArrayList current = adapter.items;
                    // A null or empty page leaves the existing list unchanged.
                    if (items == null) break;
                    if (items.isEmpty()) break;
                    int n2 = current.size() - 1;
                    // A trailing item of type 0 is removed before merging and its removal is
                    // notified; n2 is its index.
                    if (!current.isEmpty() && ((RuleItem)current.get(n2)).type == 0) {
                        current.remove(n2);
                        adapter.notifyItemRemoved(n2);
                    }
                    // Existing items are indexed by id so each incoming item either replaces its
                    // counterpart in place or is appended. For example, ids [a, b] merged with
                    // [b', c] give [a, b', c], with a change at index 1 and an insert at index 2.
                    // The same object reference triggers no notification; with duplicate ids, the
                    // map keeps the later item.
                    HashMap byId = new HashMap<>();
                    int n3 = current.size();
                    n2 = 0;
                    while (n2 < n3) {
                        RuleItem item = (RuleItem)current.get(n2);
                        ++n2;
                        byId.put(item.id, item);
                    }
                    n3 = items.size();
                    n2 = 0;
                    while (n2 < n3) {
                        RuleItem item = (RuleItem)items.get(n2);
                        ++n2;
                        RuleItem existing = (RuleItem)byId.get(item.id);
                        if (existing != null) {
                            if (existing != item) {
                                int n4 = current.indexOf(existing);
                                current.set(n4, item);
                                adapter.notifyItemChanged(n4);
                            }
                        } else {
                            current.add(item);
                            adapter.notifyItemInserted(current.size() - 1);
                        }
                    }
                    break;
                }
                // Sets up the list for the first page: a linear layout manager, a new adapter over
                // items, and a paging scroll listener that receives this runnable, the layout
                // manager, the list and the root view.
                RecyclerView recyclerView = (RecyclerView)root.findViewById(R.id.recyclerView);
                fragment.getContext();
                LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
                fragment.adapter = new RulesListAdapter(fragment.getContext(), items, (byte)1);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(fragment.adapter);
                recyclerView.addOnScrollListener(new PagingScrollListener(this, layoutManager, items, root, (byte)0));

                break;
            }
            case 19: {
                boolean bl = true;
                try {
                    // If waiting on the future fails or is interrupted, the outcome stays true.
                    // The outcome and the string in secondary are then reported to the execution
                    // listener.
                    bl = (Boolean)((java.util.concurrent.Future)this.tertiary).get();
                }
                catch (InterruptedException | ExecutionException exception) {}
                ((androidx.work.impl.ExecutionListener)this.primary).onExecuted((String)this.secondary, bl);
                break;
            }
            case 18: {
                this.evaluateOutliers();
                break;
            }
            case 17: {
                // Continues only while the caller's binder still has a connection record; when no
                // record exists, no reply is sent.
                IBinder binder = ((Messenger)((TypedHandler)this.primary).delegate).getBinder();
                if ((ConnectionRecord)((BrowseService)((OnboardingDispatcher)this.tertiary).target).connections.get(binder) == null) break;
                ResultSender resultSender = (ResultSender)this.secondary;
                if ((2 & 2) != 0) {
                    resultSender.send(-1, null);
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("media_item", null);
                resultSender.send(0, bundle);
                break;
            }
            case 16: {
                // Arranges for the callback to run on the channel's call executor once the state
                // leaves source. If the state already differs from source, it runs at once;
                // otherwise it waits in the listener list.
                ManagedChannelCore channel = (ManagedChannelCore)this.tertiary;
                StateManager stateManager = channel.stateManager;
                Runnable callback = (Runnable)this.primary;
                Executor executor = channel.callExecutor;
                ChannelState source = (ChannelState)this.secondary;
                stateManager.getClass();
                Checks.checkNotNull(executor, "executor");
                Checks.checkNotNull(source, "source");
                StateListenerEntry entry = new StateListenerEntry(callback, executor);
                if ((ChannelState)stateManager.currentState != source) {
                    executor.execute(callback);
                } else {
                    ((ArrayList)stateManager.listeners).add(entry);
                }
                break;
            }
            case 15: {
                ((GcTask)this.primary).dismiss();
                AlertDialogBuilder obj = new AlertDialogBuilder();
                BaseActivity activity = (MainActivity)((ChallengeScreen)this.tertiary).activity;
                obj.show(activity, activity.getResources().getString(R.string.dialog_wrong_title), (String)this.secondary);
                break;
            }
            case 14: {
                // Adds the fragment to the first frame container only while the activity is not
                // finishing. Any exception from adding or committing is caught, and the runnable
                // returns normally.
                if (!((MainActivity)this.tertiary).isFinishing()) {
                    try {
                        ((FragmentTransaction)this.primary).addFragment(R.id.FirstFrameContainer, (androidx.fragment.app.Fragment)this.secondary, null, 1);
                        ((FragmentTransaction)this.primary).commit(true);
                    }
                    catch (Exception exception) {}
                }
                break;
            }
            case 13: {
                String object = "";
                AttributeKey authorityKey = AddressGroup.authorityKey;
                // Does nothing once the subchannel is shut down. Otherwise the closed transport is
                // matched first against the active transport, then against the pending one.
                if (((InternalSubchannel)((TransportHolder)this.tertiary).owner).stateInfo.state == ChannelState.SHUTDOWN) break;
                ManagedTransport active = ((InternalSubchannel)((TransportHolder)this.tertiary).owner).activeTransport;
                ManagedTransport transport = (ManagedTransport)((TransportHolder)this.tertiary).transport;
                InternalSubchannel subchannel = (InternalSubchannel)((TransportHolder)this.tertiary).owner;
                // The transport in use has shut down.
                if (active == transport) {
                    // Losing the active transport clears it, resets the address walk to the start
                    // and moves to IDLE. One disconnection and one fewer open connection are then
                    // recorded, labelled with target, backend, authority, reason and locality.
                    subchannel.activeTransport = null;
                    ((InternalSubchannel)((TransportHolder)this.tertiary).owner).addressIndex.reset();
                    ((InternalSubchannel)((TransportHolder)this.tertiary).owner).setState(ChannelState.IDLE);
                    InternalSubchannel owner = (InternalSubchannel)((TransportHolder)this.tertiary).owner;
                    MetricRecorderHolder metrics = owner.metricRecorder;
                    String target = owner.target;
                    String backend = TransportHolder.backendService(owner.addressIndex.currentAttributes());
                    String s3 = (String)((InternalSubchannel)((TransportHolder)this.tertiary).owner).addressIndex.currentAttributes().data.get(authorityKey);
                    if (s3 != null) {
                        object = s3;
                    }
                    String reason = ((DisconnectError)this.primary).errorTag();
                    Attributes attributes = ((InternalSubchannel)((TransportHolder)this.tertiary).owner).addressIndex.currentAttributes();
                    AttributeKey localityKey = LocalityKeys.localityKey;
                    String locality = TransportHolder.locality((Locality)attributes.data.get(localityKey));
                    metrics.recorder.recordCounter(MetricRecorderHolder.disconnectionsCounter, ListFactory.single(target), ListFactory.triple(backend, object, reason));
                    metrics.recorder.recordUpDown(MetricRecorderHolder.openConnectionsCounter, -1L, ListFactory.single(target), ListFactory.triple(locality, backend, object));
                    break;
                }
                // A pending transport that closes before becoming active counts as a failed
                // attempt; a transport matching neither is ignored.
                if (subchannel.pendingTransport != transport) break;
                MetricRecorderHolder metrics = subchannel.metricRecorder;
                String target = subchannel.target;
                String backend = TransportHolder.backendService(subchannel.addressIndex.currentAttributes());
                String s3 = (String)((InternalSubchannel)((TransportHolder)this.tertiary).owner).addressIndex.currentAttributes().data.get(authorityKey);
                String authority = s3 != null ? s3 : object;
                metrics.recorder.recordCounter(MetricRecorderHolder.failedAttemptsCounter, ListFactory.single(target), ListFactory.pair(backend, authority));
                // A failed attempt is only expected while CONNECTING; the check throws with the
                // actual state otherwise.
                Checks.checkStateWithArg(((InternalSubchannel)((TransportHolder)this.tertiary).owner).stateInfo.state == ChannelState.CONNECTING, "Expected state is CONNECTING, actual state is %s", ((InternalSubchannel)((TransportHolder)this.tertiary).owner).stateInfo.state);
                BackClickListener index = ((InternalSubchannel)((TransportHolder)this.tertiary).owner).addressIndex;
                AddressGroup group = (AddressGroup)((List)index.groups).get(index.groupIndex);
                // Advances to the next address, moving into the next group when the current one
                // runs out. For example, a group of 2 addresses at index 1 moves to index 2, which
                // is past its end, so groupIndex rises and addressIndex returns to 0.
                if (++index.addressIndex >= group.addresses.size()) {
                    index.groupIndex++;
                    index.addressIndex = 0;
                }
                BackClickListener updated = ((InternalSubchannel)((TransportHolder)this.tertiary).owner).addressIndex;
                int groupIndex = updated.groupIndex;
                int groupCount = ((List)updated.groups).size();
                InternalSubchannel next = (InternalSubchannel)((TransportHolder)this.tertiary).owner;
                // While groups remain, another attempt starts immediately. Once every group is
                // exhausted, the walk resets and the subchannel goes to TRANSIENT_FAILURE with the
                // given status, which must not be OK.
                if (groupIndex < groupCount) {
                    next.startNewTransport();
                    break;
                }
                next.pendingTransport = null;
                next.addressIndex.reset();
                InternalSubchannel failing = (InternalSubchannel)((TransportHolder)this.tertiary).owner;
                Status status = (Status)this.secondary;
                failing.syncContext.checkInContext();
                Checks.checkArgument("The error status must not be OK", !status.isOk());
                failing.gotoStateInfo(new StateAndStatus(ChannelState.TRANSIENT_FAILURE, status));
                // A shut-down subchannel gets no reconnect scheduled.
                if (failing.shutdown) break;
                BackoffPolicy policy = failing.backoffPolicy;
                // The backoff policy is created on first need and kept on the subchannel, so
                // successive failures draw successive delays from the same policy.
                if (policy == null) {
                    failing.backoffProvider.getClass();
                    policy = BackoffPolicies.create();
                    failing.backoffPolicy = policy;
                }
                long backoff = policy.nextBackoffNanos();
                Stopwatch stopwatch = failing.connectingTimer;
                TimeUnit unit = TimeUnit.NANOSECONDS;
                // Time already spent connecting is subtracted from the backoff. For example, a
                // backoff of 1,000,000,000 ns with 300,000,000 ns elapsed schedules the reconnect
                // 700,000,000 ns later.
                long l2 = backoff - stopwatch.elapsedNanos();
                Object[] objectArray = new Object[2];
                objectArray[0] = InternalSubchannel.printShortStatus(status);
                objectArray[1] = l2;
                failing.channelLogger.log(2, "TRANSIENT_FAILURE ({0}). Will reconnect after {1} ns", objectArray);
                // Only one reconnect task may be outstanding at a time; the check throws if one is
                // already set.
                Checks.checkState("previous reconnectTask is not done", failing.reconnectTask == null);
                failing.reconnectTask = failing.syncContext.schedule(new ReconnectTask(failing, (byte)0), l2, unit, failing.scheduledExecutor);
                break;
            }
            case 12: {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.primary;
                ScrollingHeaderBehavior behavior = (ScrollingHeaderBehavior)this.tertiary;
                View child = (View)this.secondary;
                // Returns without reposting when the child or the scroller is missing, which ends
                // the animation loop.
                if (child == null || behavior.scroller == null) {
                    return;
                }
                // While the fling is still moving, applies the scroller's current Y and reposts
                // this same runnable for the next frame. Once it stops, the behavior is notified
                // and, with lift-on-scroll on, the lifted state is recomputed.
                if (behavior.scroller.computeScrollOffset()) {
                    behavior.setOffset(coordinatorLayout, child, behavior.scroller.getCurrY());
                    child.postOnAnimation(this);
                    break;
                }
                AppBarLayout appBarLayout = (AppBarLayout)child;
                behavior.onFlingFinished(coordinatorLayout, appBarLayout);
                if (!appBarLayout.isLiftOnScroll()) break;
                appBarLayout.setLifted(ScrollingHeaderBehavior.shouldLift(coordinatorLayout));
                break;
            }
            case 11: {
                Context object = (Activity)this.primary;
                // Tag 10004 marks the highlight view inside the overlay holder, so a later run
                // finds and reuses it instead of adding a second one.
                Integer tag = 10004;
                TutorialOverlay overlay = (TutorialOverlay)this.tertiary;
                // Offsets change only for positive insets, so a zero status bar height or left
                // inset keeps the previous value.
                if (TutorialOverlay.getStatusBarHeight(overlay.decorView) > 0) {
                    overlay.offsetY = TutorialOverlay.getStatusBarHeight(overlay.decorView);
                }
                if (overlay.getLeftInset() > 0) {
                    overlay.offsetX = overlay.getLeftInset();
                }
                overlay.highlightView = (ImageView)overlay.overlayHolder.findViewWithTag(tag);
                if (overlay.highlightView == null) {
                    overlay.highlightView = new ImageView(object);
                    overlay.highlightView.setTag(tag);
                    overlay.highlightView.setBackground(object.getDrawable(R.drawable.background_tutorial_step_border));
                    overlay.overlayHolder.addView(overlay.highlightView, -2, -2);
                    // A newly created highlight is placed up and left of the last touch point by
                    // the pointer offset and the insets. For example, lastX 300, pointerOffset 20
                    // and offsetX 48 give x = 232. An existing highlight is not moved.
                    int targetX = overlay.lastX;
                    int padding = overlay.pointerOffset;
                    int x = targetX - padding - overlay.offsetX;
                    int y = overlay.lastY - overlay.offsetY - padding;
                    overlay.highlightView.setX(x);
                    overlay.highlightView.setY(y);
                }
                if (overlay.decorContent == null) break;
                if (overlay.overlayHolder == null) break;
                // Mode 3 posts the transition task 500 ms later on a handler created on first use
                // and bound to this thread's looper, then marks the overlay shown. Mode 4 starts a
                // challenge task over the steps in secondary. Other modes stop here.
                if (overlay.mode == 3) {
                    overlay.hideRunnable = new TransitionTask(overlay, overlay.id, overlay.showAll);
                    Handler handler = overlay.hideHandler;
                    if (handler == null) {
                        handler = new Handler();
                        overlay.hideHandler = handler;
                    }
                    handler.postDelayed(overlay.hideRunnable, 500L);
                    if (overlay.overlayShown) break;
                    overlay.overlayShown = true;
                    break;
                }
                if (overlay.mode != 4) break;
                ArrayList steps = (ArrayList)this.secondary;
                MediaResolver resolver = overlay.mediaResolver;
                int stepIndex = overlay.id;
                boolean animated = overlay.showAll;
                TutorialOverlay parent = overlay.self;
                if (parent == null) break;
                if (steps == null) break;
                ChallengeTask task = new ChallengeTask(overlay, steps, resolver, stepIndex, animated);
                ChallengeHolder holder = parent.challengeHolder;
                // A holder is created on the parent when absent, and the new task replaces any
                // earlier listener on it.
                if (holder == null) {
                    holder = new ChallengeHolder((byte)9, false);
                    parent.challengeHolder = holder;
                }
                holder.listener = task;
                ((ChallengeTask)overlay.challengeHolder.listener).start(-1);
                break;
            }
            case 10: {
                NetworkRequestInterceptor host = (NetworkRequestInterceptor)this.tertiary;
                Activity activity = (Activity)this.primary;
                BindingWrapper wrapper = (BindingWrapper)this.secondary;
                // Nothing is displayed when no message is pending.
                if (host.currentMessage == null) break;
                DialogButtonListener dismissListener = new DialogButtonListener(host, activity, (byte)8);
                HashMap map = new HashMap<>();
                InAppMessage message = host.currentMessage;
                ArrayList actions = new ArrayList<>();
                // Collects the actions the message offers: one each for banner, modal and
                // image-only, two for a card, and a placeholder action without a URL for any other
                // type.
                switch (message.messageType) {
                    case BANNER: {
                        actions.add(((BannerMessage)message).action);
                        break;
                    }
                    case MODAL: {
                        actions.add(((ModalMessage)message).action);
                        break;
                    }
                    case IMAGE_ONLY: {
                        actions.add(((ImageOnlyMessage)message).action);
                        break;
                    }
                    case CARD: {
                        CardMessage card = (CardMessage)message;
                        actions.add(card.primaryAction);
                        actions.add(card.secondaryAction);
                        break;
                    }
                    default: {
                        actions.add(new ActionData(null, null));
                        break;
                    }
                }
                int actionCount = actions.size();
                int actionIndex = 0;
                while (actionIndex < actionCount) {
                    ActionData action = (ActionData)actions.get(actionIndex);
                    ++actionIndex;
                    Object listener;
                    // An action with a non-empty URL gets its own click listener; a null action or
                    // one without a URL maps to the shared dismiss listener. Actions are map keys,
                    // so equal actions share one entry.
                    if (action != null && !TextUtils.isEmpty(action.url)) {
                        listener = new MultiClickListener(host, action, activity, (byte)1);
                    } else {
                        Log.isLoggable("FIAM.Display", 4);
                        listener = dismissListener;
                    }
                    map.put(action, listener);
                }
                // The wrapper binds the listeners when inflating. A non-null layout listener it
                // returns is attached to the image view's tree observer and also passed to the
                // image callback.
                ViewTreeObserver.OnGlobalLayoutListener layoutListener = wrapper.inflate(map, dismissListener);
                if (layoutListener != null) {
                    wrapper.getImageView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                }
                InAppMessage current = host.currentMessage;
                ImageData imageData;
                // For cards, orientation 1 is portrait: the portrait image is used unless it is
                // missing or has no URL, in which case the landscape image is used. In other
                // orientations, the landscape image is used when it has a URL, otherwise the
                // portrait one.
                if (current.messageType == MessageType.CARD) {
                    CardMessage card = (CardMessage)current;
                    imageData = card.portraitImageData;
                    ImageData landscape = card.landscapeImageData;
                    if (host.application.getResources().getConfiguration().orientation == 1
                            ? imageData == null || TextUtils.isEmpty(imageData.imageUrl) : landscape != null && !TextUtils.isEmpty(landscape.imageUrl)) {
                        imageData = landscape;
                    }
                } else {
                    imageData = current.getImageData();
                }
                ImageLoadCallback callback = new ImageLoadCallback(host, wrapper, activity, layoutListener);
                // Without an image URL, the callback is told the load was skipped and no request
                // is made.
                if (imageData == null || TextUtils.isEmpty(imageData.imageUrl)) {
                    callback.onLoadSkipped();
                    break;
                }
                ImageLoader loader = host.imageLoader;
                String url = imageData.imageUrl;
                loader.getClass();
                DeviceLogger.assertMainThread();
                HeadersBuilder headersBuilder = new HeadersBuilder();
                HeaderValue acceptValue = new HeaderValue("image/*");
                int n7 = headersBuilder.headers.size();
                HashMap copy = new HashMap<>(n7);
                for (Map.Entry entry : (Set<Map.Entry>)headersBuilder.headers.entrySet()) {
                    Collection collection = (Collection)entry.getValue();
                    ArrayList values = new ArrayList<>(collection);
                    copy.put((String)entry.getKey(), values);
                }
                headersBuilder.headers = copy;
                List accept = (List)headersBuilder.headers.get("Accept");
                if (accept == null) {
                    accept = new ArrayList<>();
                    headersBuilder.headers.put("Accept", accept);
                }
                accept.add(acceptValue);
                Map headerMap = headersBuilder.headers;
                Headers headers = new Headers(headerMap);
                UrlWithHeaders urlWithHeaders = new UrlWithHeaders(url, headers);
                ImageRequestManager requestManager = loader.requestManager;
                requestManager.getClass();
                com.bumptech.glide.Glide glide = requestManager.glide;
                Class<Drawable> resourceClass = Drawable.class;
                Context context = requestManager.context;
                // Builds a Glide request for a Drawable from the URL and headers, applies the
                // default cache strategy and downsample option, and adds a listener that reports
                // load outcomes for the displayed message through the display callbacks.
                BaseRequestOptions options = new ImageRequestBuilder(glide, requestManager, resourceClass, context).load(urlWithHeaders);
                options.getClass();
                ImageRequestBuilder requestBuilder = (ImageRequestBuilder)options.apply(CacheStrategies.defaultStrategy).apply(DownsampleOptions.defaultOption);
                TaggedValue taggedValue = new TaggedValue();
                taggedValue.loader = loader;
                InAppMessage displayed = host.currentMessage;
                DisplayCallbacks callbacks = host.callbacks;
                requestBuilder.addListener(new ImageLoadListener(displayed, callbacks));
                // The tagged value records the activity's simple class name, then the target,
                // refreshing after each assignment.
                taggedValue.tag = activity.getClass().getSimpleName();
                taggedValue.refresh();
                requestBuilder.prepare();
                DeviceLogger.assertMainThread();
                ImageView imageView = wrapper.getImageView();
                DeviceLogger.assertMainThread();
                callback.imageView = imageView;
                // Starts the load into the callback, which already holds the wrapper's image view.
                requestBuilder.into(callback);
                taggedValue.target = callback;
                taggedValue.refresh();
                break;
            }
            case 9: {
                // The UI is updated only while the weak activity reference is alive and has a
                // window, and never for the favourite_progress key; in every other case the
                // progress is posted as an event.
                if (((ResourceDownloader)this.tertiary).contextRef.get() != null
                        && ((BaseActivity)((ResourceDownloader)this.tertiary).contextRef.get()).getWindow() != null
                        && !((String)this.primary).equals("favourite_progress")) {
                    // Views are looked up by tag, using the key with the suffixes _bar, _text and
                    // _img.
                    ProgressBar bar = (ProgressBar)((BaseActivity)((ResourceDownloader)this.tertiary).contextRef.get()).getWindow().getDecorView().findViewWithTag(((String)this.primary).concat("_bar"));
                    ((ResourceDownloader)this.tertiary).titleView = (TextViewCustom)((BaseActivity)((ResourceDownloader)this.tertiary).contextRef.get()).getWindow().getDecorView().findViewWithTag(((String)this.primary).concat("_text"));
                    if (bar != null) {
                        bar.setMax(100);
                        // Values up to 100 animate the bar from its current progress over 250 ms,
                        // for example 40 to 60. A value of 101 or more hides the bar and shows the
                        // tagged parent container.
                        if ((Integer)this.secondary < 101) {
                            bar.setVisibility(0);
                            float from = bar.getProgress();
                            float to = (Integer)this.secondary;
                            Animation animation = new ProgressAnimation(bar, from, to);
                            animation.setDuration(250L);
                            animation.setInterpolator(new LinearInterpolator());
                            bar.startAnimation(animation);
                            // For keys ending in _1_1_ at 0 percent, the bar switches drawable and
                            // the tagged image is hidden.
                            if (((String)this.primary).endsWith("_1_1_") && (Integer)this.secondary == 0) {
                                bar.setProgressDrawable(((Context)((ResourceDownloader)this.tertiary).contextRef.get()).getDrawable(R.drawable.custom_progress_levels_download));
                                ImageView image = (ImageView)((BaseActivity)((ResourceDownloader)this.tertiary).contextRef.get()).getWindow().getDecorView().findViewWithTag(((String)this.primary).concat("_img"));
                                if (image != null) {
                                    image.setVisibility(8);
                                }
                            }
                        } else {
                            bar.setVisibility(8);
                            View parent = (RelativeLayout)((BaseActivity)((ResourceDownloader)this.tertiary).contextRef.get()).getWindow().getDecorView().findViewWithTag("ALPHABET_PROGRESS_PARENT");
                            if (parent != null) {
                                parent.setVisibility(0);
                            }
                        }
                    } else if ((Integer)this.secondary < 101) {
                        EventBus eventBus = EventBus.getInstance();
                        eventBus.post(new ProgressEvent((String)this.primary, (Integer)this.secondary, 3));
                    }
                    // The text view is looked up again on every run; when found, it shows the
                    // value followed by a percent sign, for example 60%.
                    if (((ResourceDownloader)this.tertiary).titleView != null) {
                        ((ResourceDownloader)this.tertiary).titleView.setVisibility(0);
                        ((ResourceDownloader)this.tertiary).titleView.setText((Integer)this.secondary + "%");
                    }
                } else {
                    EventBus eventBus = EventBus.getInstance();
                    eventBus.post(new ProgressEvent((String)this.primary, (Integer)this.secondary, 3));
                }
                break;
            }
            case 8: {
                synchronized (((RpcCall)this.primary).errorLock) {}
                // A response carries either an error or a payload. The payload goes to the
                // intermediate handler and the error to the error handler; each handler is read
                // under its own lock and called outside it.
                GcTask response = (GcTask)this.secondary;
                CallError error = (CallError)response.error;
                RpcCall call = (RpcCall)this.primary;
                if (error == null) {
                    String payload = (String)response.payload;
                    call.getClass();
                    IntermediateHandler intermediateHandler;
                    synchronized (call.intermediateLock) {
                        intermediateHandler = call.intermediateHandler;
                    }
                    if (intermediateHandler != null) {
                        intermediateHandler.onIntermediate(payload);
                    }
                } else {
                    CallErrorHandler errorHandler;
                    synchronized (call.errorLock) {
                        errorHandler = call.errorHandler;
                    }
                    if (errorHandler != null) {
                        errorHandler.onError(error);
                    }
                }
                // The call is then marked intermediate or done according to the response, and
                // finally the optional runnable in tertiary runs.
                if (((GcTask)this.secondary).intermediate) {
                    call.markIntermediate("intermediate-response");
                } else {
                    call.markDone("done");
                }
                Runnable runnable = (Runnable)this.tertiary;
                if (runnable != null) {
                    runnable.run();
                }
                break;
            }
            case 7: {
                Status status = (Status)this.primary;
                Metadata metadata = (Metadata)this.secondary;
                // A recorded override status replaces the incoming status, and the incoming
                // metadata is then replaced with an empty one.
                if (((ClosedCallback)this.tertiary).overrideStatus != null) {
                    status = ((ClosedCallback)this.tertiary).overrideStatus;
                    metadata = new Metadata();
                }
                // A RuntimeException from the listener is logged at WARNING and not rethrown, so
                // the thread running this continues.
                try {
                    ((ClosedCallback)this.tertiary).listener.onClose(status, metadata);
                }
                catch (RuntimeException runtimeException) {
                    CallLogging.logger.log(Level.WARNING, "Exception thrown by onClose() in ClientCall", runtimeException);
                }
                break;
            }
            case 6: {
                GcTask operation = (RepoOperation)this.tertiary;
                SyncRequest repo = (SyncRequest)operation.payload;
                DataPath path = (DataPath)operation.extra;
                Node node = (Node)this.primary;
                CompletionListener completionListener = (CompletionListener)((CompletionHolder)this.secondary).listener;
                Holder dataLogger = repo.logger;
                Holder operationLogger = repo.logger;
                if (operationLogger.isEnabled()) {
                    operationLogger.log("set: " + path, null);
                }
                if (dataLogger.isEnabled()) {
                    dataLogger.log("set: " + path + " " + node, null);
                }
                // Server placeholder values in the node are resolved against the current write
                // data for the local overwrite; the unresolved node is what is sent to the server.
                HashMap serverValues = Resolver.buildValueMap(repo.valueSource);
                DeferredValueProducer existing = new DeferredValueProducer(repo.writeDataSource, path);
                Node resolved = Resolver.resolveNode(node, existing, serverValues);
                // Each write takes the current id and advances the counter; that id ties the local
                // overwrite to its completion listener. For example, nextWriteId 5 uses 5 and
                // leaves 6.
                long l2 = repo.nextWriteId;
                repo.nextWriteId = 1L + l2;
                repo.postEvents(repo.writeDataSource.applyOverwrite(path, node, resolved, l2, true));
                repo.connection.sendRequest("p", path.asPathString(), node.getValue(true), null, new WriteCompletionListener(repo, path, l2, completionListener, (byte)1));
                // Transactions affected by the overwrite at this path are aborted, then rerun.
                repo.rerunTransactions(repo.abortTransactions(path));
                break;
            }
            case 5: {
                // Enables or disables each of four constraint proxy components according to its
                // boolean extra; a missing extra disables that proxy.
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult)this.tertiary;
                Context context = (Context)this.secondary;
                Intent intent = (Intent)this.primary;
                try {
                    boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    androidx.work.Logger workLogger = androidx.work.Logger.get();
                    String receiverTag = androidx.work.Logger.tagWithPrefix("ConstrntProxyUpdtRecvr");
                    workLogger.getClass();
                    PackageManagerHelper.setComponentEnabled(context, Class.forName("androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy"), batteryNotLow);
                    PackageManagerHelper.setComponentEnabled(context, Class.forName("androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy"), batteryCharging);
                    PackageManagerHelper.setComponentEnabled(context, Class.forName("androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy"), storageNotLow);
                    PackageManagerHelper.setComponentEnabled(context, Class.forName("androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy"), networkState);
                }
                catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                finally {
                    // finish() runs whether enabling succeeds or throws, so the broadcast's
                    // pending result is always released; a class that cannot be found is rethrown
                    // as IllegalStateException.
                    pendingResult.finish();
                }
                break;
            }
            case 4: {
                // Skips while the activity is finishing; otherwise the dialog is built on the
                // context held by the weak reference and shown in mode 2 with the items in
                // secondary.
                if (((MainActivity)((ActivityHolder)this.tertiary).activity).isFinishing()) break;
                Context context = (Context)((WeakReference)this.primary).get();
                OfferDialog dialog = new OfferDialog(context);
                dialog.mode = 2;
                dialog.items = (ArrayList)this.secondary;
                dialog.show(false);
                break;
            }
            case 3: {
                ArrayList list = new ArrayList<>();
                TrackedItem item = (TrackedItem)this.primary;
                list.add(item.history.getBuffer2());
                boolean equals = ((String)this.secondary).equals("year_30off");
                ItemHistory history = item.history;
                list.add(equals ? history.discountOffer() : history.enableFlag());
                // Shows the dialog only when the first offer's price is below 1.1 times the
                // second's. For example, 9,000,000 against 10,000,000 micros compares 9,000,000 <
                // 11,000,000, so it shows. The second offer is the discount one for year_30off and
                // the other one for any other key.
                if (((TrialOffer)list.get(0)).priceMicros < ((TrialOffer)list.get(1)).priceMicros * 1.1f) {
                    Context context = (Context)((WeakReference)this.tertiary).get();
                    OfferDialog dialog = new OfferDialog(context);
                    dialog.mode = 1;
                    dialog.offers = list;
                    dialog.show(false);
                }
                break;
            }
            case 2: {
                QuestionFragment object = ((QuestionController)this.tertiary).fragment;
                // Hint stage 1 moves to 2 with a text change only the first time; the hint itself
                // is shown on every run.
                if (object.hintStage == 1) {
                    ((TextView)this.primary).setText(object.getResources().getString(R.string.abc_l_w_r));
                    object.hintStage = 2;
                }
                object.showHint((View)this.secondary);
                break;
            }
            case 1: {
                // The fade-in of both layouts is skipped when the answer status is 2.
                if (((QuestionController)this.tertiary).fragment.answerState.status == 2) break;
                ((LinearLayout)this.primary).animate().alpha(1.0f).setDuration(200L).start();
                ((LinearLayout)this.secondary).animate().alpha(1.0f).setDuration(200L).start();
                break;
            }
            case 0: {
                PhonemeFragment object = (PhonemeFragment)this.tertiary;
                // Playback starts at most once: only while visible, not yet started, and with no
                // Bundle in primary. started is set before playing, so a later run does nothing.
                if (!object.visible) break;
                if (object.started) break;
                if ((Bundle)this.primary != null) break;
                object.started = true;
                // The duration of the started audio sets both the phoneme animation length and the
                // delay of the follow-up task, which is posted duration plus 500 ms later on a
                // handler bound to this thread's looper.
                long l3 = object.audioProvider.play(object.item.id, 0L, false).getDuration();
                TextViewCustom phonemeView = (TextViewCustom)((View)this.secondary).findViewById(R.id.phonemeTxt);
                if (phonemeView != null && object.item.phoneme != null && !object.item.phoneme.isEmpty()) {
                    AppPrefs.animatePhoneme(object.getContext(), phonemeView, l3);
                }
                new Handler().postDelayed(new LifecycleTask(this, (byte)3), l3 + 500L);
            }
        }
    }

    /**
     * Type 27 describes the runnable in secondary with a SynchronizationContext suffix; every
     * other type uses Object's default string.
     */
    @Override
    public String toString() {
        switch (this.taskType) {
            default: {
                return super.toString();
            }
            case 27:
        }
        return ((Runnable)this.secondary).toString() + "(scheduled in SynchronizationContext)";
    }
}
