/*
 * Runs one deferred action chosen by a byte kind tag. Each kind casts the single stored target to
 * the type that kind expects and calls into it. A caller pairs an object with a kind and posts the
 * instance to an executor or handler, and run() does the whole job in one switch. Kinds 8 and 17
 * post fresh instances of themselves through a scheduler, so they repeat until that scheduler
 * stops them. Any kind without its own case falls to the default branch, which treats the target
 * as a loader.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.MediaContainerView;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.material.button.MaterialButton;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Semaphore;

public final class TaggedRunnable implements Runnable {

    /**
     * Selects the switch branch in run(). The value must match the runtime type of target, or
     * run() throws ClassCastException at the cast.
     */
    public final byte kind;
    public final Object target;

    public TaggedRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((CountSink2) target).process(0x0F);
                return;
            case 1: {
                ToggleState toggle = (ToggleState) target;
                boolean enabled = toggle.enabled;
                // Stays enabled only while not suppressed
                toggle.enabled = !(enabled && toggle.suppressed || !enabled);
                return;
            }
            case 2: {
                // Notifies each listener in list order. Size is read once before the loop, so a
                // listener added during the loop is not notified.
                ArrayList entries = ((BackStackHolder) target).entries;
                int size = entries.size();
                for (int i = 0; i < size; ++i) {
                    ((BackStackListener) entries.get(i)).onBackStackChangeCancelled();
                }
                return;
            }
            case 3:
                ((CountSink) target).process(0x24);
                return;
            case 5: {
                ContainerView containerView = (ContainerView) target;
                // Drops the first child of the layout and records mode 1. It then saves the filter
                // under the current app language, so refresh() redraws with the saved values.
                containerView.layout.removeViewAt(0);
                containerView.mode = 1;
                AppPreferences.setHandsFreeFilter((Context) containerView.contextRef.get(), AppUtils.getAppLanguageId((Context) containerView.contextRef.get()), containerView.filter, containerView.mode);
                containerView.refresh();
                // The toggle is unchecked and the label reset only after refresh(), so the
                // controls end up matching mode 1.
                containerView.toggle.setChecked(false);
                containerView.label.setText(((Context) containerView.contextRef.get()).getString(R.string.h_f_s_a_s));
                return;
            }
            case 6: {
                PendingStateHolder holder = (PendingStateHolder) target;
                // Under the holder's lock the pending cancel is cleared and a queued state, if
                // any, is consumed once. Nulling pendingState before apply() means a second run
                // finds nothing to apply.
                synchronized (holder.lock) {
                    holder.pendingCancel = null;
                    StateItem state = holder.pendingState;
                    if (state != null) {
                        holder.pendingState = null;
                        holder.apply(state);
                    }
                }
                return;
            }
            case 7: {
                Subscriber subscriber = (Subscriber) target;
                // Once SubscriberType is recorded as failed, the notification is skipped entirely.
                // A throw from notify() goes to Diagnostics and is not propagated to the running
                // thread.
                if (!Diagnostics.failedObjects.contains(SubscriberType.class)) {
                    try {
                        subscriber.notify(false);
                    } catch (Throwable e) {
                        Diagnostics.handleThrowable(SubscriberType.class, e);
                    }
                }
                return;
            }
            case 8: {
                Object[] args = new Object[1];
                TaggedDispatcher dispatcher = (TaggedDispatcher) target;
                Database database = (Database) dispatcher.secondary;
                (args[0] = (Integer) ((TargetManager) database.manager).runTask("Backfill Indexes", new HintClickListener(database, (byte) 0))).getClass();
                Logger.log(1, "IndexBackfiller", "Documents written: %s", args);
                ((Scheduler2) dispatcher.primary).schedule(ScheduledJob.INDEX_BACKFILL, 60000L, new TaggedRunnable(dispatcher, (byte) 8));
                return;
            }
            case 9:
                ((ChildView) target).process(8);
                return;
            case 10: {
                ChildView child = (ChildView) ((Holder) ((JsonDecoder) target).tertiary).view;
                // refresh() is skipped whenever getContext() returns null.
                if (child.getContext() != null) {
                    child.refresh();
                }
                return;
            }
            case 11:
                ((CounterView) target).process(0x04);
                return;
            case 12: {
                Dispatcher2 dispatcher = (Dispatcher2) target;
                // Eviction happens only while a handle is present. flush() runs first, and then
                // each key in the dispatcher's set that still has a cache entry is evicted under
                // the cache lock. Keys already absent are ignored.
                if ((Handle) dispatcher.handle != null) {
                    dispatcher.flush();
                    Cache cache = (Cache) dispatcher.cache;
                    cache.getClass();
                    Set keys = (HashSet) dispatcher.keys;
                    Object lock;
                    lock = cache.lock;
                    synchronized (lock) {
                        for (Key key : (Set<Key>) keys) {
                            if (cache.entries.containsKey(key)) {
                                cache.evict((CacheEntry2) cache.entries.get(key));
                            }
                        }
                    }
                }
                return;
            }
            case 13:
                ((Settings) target).apply(true);
                return;
            case 14:
                Streams.closeQuietly((ByteArrayInputStream) target);
                return;
            case 15: {
                TaskTarget task = (TaskTarget) target;
                Semaphore semaphore = task.permits;
                Callback3 callback = task.callback;
                if (callback != null) {
                    try {
                        // The permit is held only around the read-and-deliver step, and if
                        // acquire() is interrupted the run ends without delivering. A null
                        // callback skips the read entirely.
                        semaphore.acquire();
                        callback.process(task.source.read());
                        return;
                    } catch (InterruptedException ignored) {
                        return;
                    } finally {
                        semaphore.release();
                    }
                }
                return;
            }
            case 16:
                ((Refresher) target).refresh();
                return;
            case 17: {
                ListenerHolder2 holder = (ListenerHolder2) target;
                Session session = (Session) holder.session;
                DelegatingCallback callback = (DelegatingCallback) holder.callback;
                // Runs garbage collection through the manager and marks the holder as collecting.
                // It then reposts kind 17 after 5 * 60 * 1000 = 300000 ms, a five-minute cycle.
                Result result = (Result) ((TargetManager) session.manager).runTask("Collect garbage", new GcAction(session, callback, (byte) 6));
                holder.collecting = true;
                ((Scheduler2) holder.scheduler).schedule(ScheduledJob.GARBAGE_COLLECTION, 5 * 60 * 1000, new TaggedRunnable(holder, (byte) 17));
                return;
            }
            case 18: {
                MainActivity activity = (MainActivity) target;
                int requestCode = MainActivity.REQUEST_CODE;
                RelativeLayout bell = (RelativeLayout) activity.findViewById(R.id.notificationsBtn);
                View badge = (RelativeLayout) activity.findViewById(R.id.container_notif_count);
                TextView countText = (TextViewCustom) activity.findViewById(R.id.notif_count_txt);
                // All three badge views must be found. Otherwise nothing is counted and no touch
                // listeners are attached.
                if (bell != null && badge != null && countText != null) {
                    int language = AppUtils.getAppLanguageId(activity);
                    BaseDatabaseHelper helper = DatabaseOpener.open(activity);
                    int count;
                    if (helper != null && Dictionary.getStore(activity) != null) {
                        Cursor cursor;
                        // count is 0 on every path where the helper, store or cursor is missing or
                        // the cursor is empty. Otherwise it counts rows whose id passes
                        // shouldShow() for the current language and whenShow value and that also
                        // have content. For example, five rows with three shown, two of them
                        // having content, give a count of 2.
                        if ((cursor = helper.query(Dictionary.getQueryKey(activity))) != null) {
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                count = 0;
                                while (!cursor.isAfterLast()) {
                                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                                    if (Dictionary.shouldShow(activity, id, language, cursor.getInt(cursor.getColumnIndex("whenShow")))) {
                                        if (Dictionary.getContent(activity, id) != null) {
                                            count++;
                                        }
                                    }
                                    cursor.moveToNext();
                                }
                            } else {
                                count = 0;
                            }
                            cursor.close();
                        } else {
                            count = 0;
                        }
                    } else {
                        count = 0;
                    }
                    // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so a zero count hides
                    // the badge but keeps its layout space.
                    if (count > 0) {
                        badge.setVisibility(0);
                        countText.setText(AppUtils.formatCount(count, true));
                    } else {
                        badge.setVisibility(4);
                    }
                    // New press listeners are attached to the bell and search icon on every run of
                    // this kind.
                    new PressFadeTouchListener(bell, true).setOnReleaseListener(new DateClickAction(activity, badge, (byte) 2));
                    ImageView searchIcon = (ImageView) activity.findViewById(R.id.search_icon);
                    new PressFadeTouchListener(searchIcon, true).setOnReleaseListener(new SearchClick(activity));
                }
                return;
            }
            case 19:
                ((DragHandle) target).controller.apply(false, false);
                return;
            case 20: {
                MaterialButton button = (MaterialButton) target;
                int[] ids = button.getDrawableState();
                // Re-evaluates the drawable state so the button redraws for its current state.
                button.refreshDrawableState();
                return;
            }
            case 21: {
                MediaContainerView view = (MediaContainerView) target;
                int viewType = MediaContainerView.VIEW_TYPE;
                TaggedDelegate delegate = (TaggedDelegate) view.delegate;
                // If a delegate is pending, the player controls get playback shown again. Both
                // references are then cleared, so a later run only clears nulls.
                if (delegate != null) {
                    ((PlayerHolder) delegate.target).controls.setPlaybackVisible(true);
                }
                view.pendingHolder = null;
                view.delegate = null;
                return;
            }
            case 22: {
                WeakRef listener = (WeakRef) target;
                Owner owner = (Owner) listener.ref.get();
                if (owner != null) {
                    int newState = listener.clock.millis();
                    Connectivity connectivity = owner.connectivity;
                    synchronized (connectivity) {
                        int state = connectivity.state;
                        // A new state is taken only when the tracker is at state 0 or forced, and
                        // only when it differs from the stored state or the country is still
                        // unknown. It is stored in either case, but states 0, 1 and 8 stop right
                        // after storing.
                        if ((state == 0 || connectivity.forced) && (state != newState || connectivity.country == null)) {
                            connectivity.state = newState;
                            if (newState != 1 && newState != 0 && newState != 8) {
                                if (connectivity.country == null) {
                                    String tag = Disposables.tag;
                                    String s;
                                    TelephonyManager systemService;
                                    String networkCountryIso;
                                    // The country comes from the telephony network ISO code when a
                                    // context, the phone service and a non-empty code are all
                                    // present. Otherwise it comes from the default locale's
                                    // country. It is looked up only while no country is stored.
                                    if (connectivity.context == null || (systemService = (TelephonyManager) connectivity.context.getSystemService("phone")) == null || TextUtils.isEmpty(networkCountryIso = systemService.getNetworkCountryIso())) {
                                        s = CountryUtils.normalize(Locale.getDefault().getCountry());
                                    } else {
                                        s = CountryUtils.normalize(networkCountryIso);
                                    }
                                    connectivity.country = s;
                                }
                                connectivity.lastMode = connectivity.mapState(newState);
                                connectivity.timer.getClass();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // The recorded interval is the time since lastTime, or 0 when
                                // count is 0. For example, lastTime 1000 and now 4500 record 3500
                                // ms. Byte totals and the sample buffer are then reset, so the
                                // next period starts empty.
                                connectivity.record(connectivity.count > 0 ? (int) (elapsedRealtime - connectivity.lastTime) : 0, connectivity.bytes, connectivity.lastMode);
                                connectivity.lastTime = elapsedRealtime;
                                connectivity.bytes = 0L;
                                connectivity.lastRx = 0L;
                                connectivity.lastTx = 0L;
                                Buffer3 buffer = connectivity.buffer;
                                ((java.util.ArrayList) buffer.items).clear();
                                buffer.head = -1;
                                buffer.tail = 0;
                                buffer.size = 0;
                                return;
                            }
                            return;
                        }
                    }
                }
                return;
            }
            case 23:
                ((Pager) target).process(0x28);
                return;
            case 24:
                ((Refresher) target).refresh();
                return;
            case 25:
                ((BaseFragment3) target).attach();
                return;
            case 26:
                ((OnboardingFragment) ((OnboardingDispatcher) target).target).hintScheduled = false;
                return;
            case 27: {
                OnlineStateTracker timer = (OnlineStateTracker) target;
                timer.task = null;
                // The timer expects to fire only in state 1. After clearing its task it logs the
                // timeout and moves to state 3.
                boolean enabled2 = timer.state == 1;
                Asserts.check(enabled2, "Timer should be canceled if we transitioned to a different state.");
                Locale locale = Locale.ENGLISH;
                timer.logError("Backend didn't respond within 10 seconds\n");
                timer.setState(3);
                return;
            }
            case 28: {
                Observable2 observable = (Observable2) target;
                // Subscribes to the observable with an action of kind 29 bound to that same
                // observable.
                Observers.subscribe(observable, new Action(observable, (byte) 29));
                return;
            }
            case 4: {
                TutorialOverlay overlay = (TutorialOverlay) target;
                Lock holder = overlay.overlayHolder;
                // The callback is bound to the overlay's lock holder before the holder is
                // unlocked, so the binding is in place when unlock happens.
                DatabaseUnzipCallback callback = new DatabaseUnzipCallback(overlay, (byte) 25);
                WeakHashMap map = Registry.weakEntries;
                Tasks.bind(holder, callback);
                Dispatch.unlock(overlay.overlayHolder);
                return;
            }
            // Blocks on the loader's future and passes a non-null result to process(). An
            // execution failure, an interruption and a NullPointerException, such as from a null
            // future, all end the run silently.
            default: {
                Loader loader = (Loader) target;
                try {
                    Result2 result = (Result2) loader.future.get();
                    if (result != null) {
                        loader.process(result);
                    }
                } catch (ExecutionException | InterruptedException | NullPointerException ignored) {
                }
            }
        }
    }
}
