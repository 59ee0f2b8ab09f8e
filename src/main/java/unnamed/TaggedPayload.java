/*
 * Packs many unrelated helpers into one class: a byte tag plus two untyped slots, obj1 and obj2,
 * that the constructor fills and each method casts back without checks. A method works only on an
 * instance whose slots hold the types it casts to. Examples are an Attributes builder (obj1 the
 * built map, obj2 the pending IdentityHashMap), a grouped pool keyed by PoolKey (obj1 the head of
 * a linked list, obj2 the key-to-entry map), per-name counters with parked threads, and a database
 * snapshot (tag 17, obj1 the data, obj2 the reference). handleClick and toString choose their
 * branch from the tag, so the tag must match what the slots hold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Range;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

public final class TaggedPayload implements TouchListener, ListCallback, ItemsCallback, EventNamesListener, ZoomRange, MessageListener, DialogDismissCallback, DialogEventListener, DataFlow, TextCallback {
    /**
     * The slot types depend on the constructor used; a method called on an instance built for
     * another role fails with ClassCastException.
     */
    public Object obj1;
    public Object obj2;
    /**
     * Selects the branch in handleClick and toString; in the single-byte constructor it also
     * decides which containers the slots start with.
     */
    public final byte tag;

    /**
     * Shared marker that the ConfigSource constructor places in obj2.
     */
    public static final TypeTag SENTINEL = new TypeTag((byte) 14);

    /**
     * Both slots stay null; the flag has no effect.
     */
    public TaggedPayload(byte tag, boolean flag) {
        this.tag = tag;
    }

    /**
     * Mind the argument order: the second parameter goes to obj1 and the first to obj2, so child()
     * passes the reference first and the data second.
     */
    public TaggedPayload(Object second, Object first, byte tag) {
        this.tag = tag;
        this.obj1 = first;
        this.obj2 = second;
    }

    /**
     * Preference store: obj1 is the database that getLongValue queries and setPreference writes,
     * and obj2 is the insert adapter built on that same database.
     */
    public TaggedPayload(WorkDatabase db) {
        this.tag = 0;
        this.obj1 = db;
        this.obj2 = new PreferenceInsertAdapter(db);
    }

    public TaggedPayload(List posts, List hashes) {
        this.tag = 13;
        // n hashes need exactly n-1 posts, so 3 hashes need 2 posts; any other count goes to
        // ErrorUtil.fail and the constructor does not complete.
        if (posts.size() != hashes.size() - 1) {
            ErrorUtil.fail("Number of posts need to be n-1 for n hashes in CompoundHash");
            throw null;
        }
        this.obj1 = posts;
        this.obj2 = hashes;
    }

    public TaggedPayload(QuerySpec spec) {
        this.tag = 21;
        this.obj1 = spec;
        // generateEvents later reads obj1 as the QuerySpec and obj2 as the NodeOrdering taken from
        // its params.
        this.obj2 = spec.params.index;
    }

    public TaggedPayload(ConfigSource source) {
        this.tag = 1;
        this.obj1 = source;
        this.obj2 = SENTINEL;
    }

    public TaggedPayload(Status status, Object value) {
        this.tag = 28;
        this.obj1 = status;
        this.obj2 = value;
    }

    /**
     * Starts an Attributes builder: obj2 stays null until the first edit makes mutableMap copy
     * this map.
     */
    public TaggedPayload(Attributes map) {
        this.tag = 9;
        this.obj1 = map;
    }

    /**
     * The int is unused; the item is what the default branch of handleClick passes to the picker's
     * listener.
     */
    public TaggedPayload(ItemPicker picker, SelectionItem item, int unused) {
        this.tag = 22;
        this.obj1 = item;
        this.obj2 = picker;
    }

    public TaggedPayload(ExtensionLoader loader) {
        this.tag = 18;
        this.obj1 = loader;
        // The flag is set once the extension class cannot be found, and create() also uses it as
        // its lock.
        this.obj2 = new AtomicBoolean(false);
    }

    public TaggedPayload(byte tag, Object first, Object second, boolean flag) {
        this.tag = tag;
        this.obj1 = first;
        this.obj2 = second;
    }

    public TaggedPayload(byte tag) {
        this.tag = tag;
        // Tag 23 gets the two maps used by acquire and release, tag 26 gets a head entry and the
        // lookup map used by put, get and removeLast, and every other tag gets two empty Rects.
        switch (tag) {
            case 23:
                this.obj1 = new HashMap();
                this.obj2 = new HashMap();
                break;
            case 26:
                this.obj1 = new GroupEntry(null);
                this.obj2 = new HashMap();
                break;
            default:
                this.obj1 = new Rect();
                this.obj2 = new Rect();
                break;
        }
    }

    /**
     * Feeds one node into the compound-hash builder: a leaf appends its hash text at the current
     * depth and may close the current range, a parent node visits its children through
     * ChildHashVisitor, and an empty node is reported as an error.
     */
    public static void hashNode(DataNode node, HashBuilder builder) {
        if (node.isLeaf()) {
            DataNode leaf = (LeafDataNode) node;
            builder.ensureRange();
            builder.lastLeafDepth = builder.currentDepth;
            builder.hashBuilder.append(leaf.hashRepresentation(2));
            builder.needsComma = true;
            SplitStrategy strategy = builder.splitStrategy;
            // The range closes once the buffered text is longer than splitThreshold, except when
            // the path at the current depth ends in ChildKey.PRIORITY; an empty path counts as not
            // ending in it.
            if (builder.hashBuilder.length() > strategy.splitThreshold && (builder.pathAtDepth(builder.currentDepth).isEmpty() || !builder.pathAtDepth(builder.currentDepth).back().equals(ChildKey.PRIORITY))) {
                builder.endRange();
                return;
            }
            return;
        }
        if (node.isEmpty()) {
            ErrorUtil.fail("Can't calculate hash on empty node!");
            return;
        }
        if (node instanceof ParentNode) {
            ((ParentNode) node).forEachChild(new ChildHashVisitor(builder), true);
            return;
        }
        // Any other non-leaf node type is reported through TypeErrors together with the node.
        TypeErrors.failUnexpected(node, "Expected children node, but got: ");
    }

    /**
     * Copy-on-write: the first edit after construction or build() copies the Attributes data into
     * a new IdentityHashMap and clears obj1; later calls return that same map until build() runs
     * again.
     */
    public final IdentityHashMap mutableMap(int extra) {
        if (this.obj2 == null) {
            Attributes valueMap = (Attributes) this.obj1;
            // The capacity leaves room for extra more entries, so 4 existing entries with extra 1
            // start the map at capacity 5.
            IdentityHashMap identityHashMap = new IdentityHashMap(valueMap.data.size() + extra);
            this.obj2 = identityHashMap;
            identityHashMap.putAll(valueMap.data);
            this.obj1 = null;
        }
        return (IdentityHashMap) this.obj2;
    }

    public final void handleRequest(BillingOutcome outcome) {
        String message = outcome.debugMessage;
        PurchaseRequest purchase = (PurchaseRequest) this.obj1;
        // obj1 is the purchase and obj2 the BillingManager; only the first product is checked and
        // consumed, and only when AppPrefs.hasValue accepts it.
        if (AppPrefs.hasValue((String) purchase.getProducts().get(0))) {
            BillingManager billingManager = (BillingManager) this.obj2;
            String token = purchase.getToken();
            String str = (String) purchase.getProducts().get(0);
            BillingClientWrapper billingClientWrapper = billingManager.billingClient;
            billingClientWrapper.isReady();
            // A missing product id or token ends the handler without consuming anything.
            if (str == null || token == null) {
                return;
            }
            ConsumeRequest consumeRequest = new ConsumeRequest((byte) 3);
            consumeRequest.token = token;
            // A connected client consumes at once; otherwise the request and purchase go to
            // runWhenConnected inside a ProgressSaver.
            if (billingClientWrapper.isReady()) {
                billingClientWrapper.consume(new DateClickAction(billingManager, purchase, str), consumeRequest);
            } else {
                billingClientWrapper.runWhenConnected(new ProgressSaver((byte) 29, billingManager, consumeRequest, purchase, false));
            }
        }
    }

    /**
     * Undoes one acquire: when the name's count reaches zero, the thread waiting on that name in
     * obj2 is unparked and the counter is dropped from obj1.
     */
    public final void release(String str) {
        AtomicInteger atomicInteger;
        // The map locks guard only the lookups; the counter is atomic, so the decrement runs
        // outside the lock.
        synchronized (((HashMap) this.obj1)) {
            atomicInteger = (AtomicInteger) ((HashMap) this.obj1).get(str);
        }
        // An unknown name or a count still above zero leaves everything in place, so two acquires
        // followed by one release leave the count at 1.
        if (atomicInteger == null || atomicInteger.decrementAndGet() != 0) {
            return;
        }
        Thread thread = null;
        // The waiting thread is removed from obj2 under the lock and unparked after the lock is
        // released.
        synchronized (((HashMap) this.obj2)) {
            Thread waiting = (Thread) ((HashMap) this.obj2).get(str);
            if (waiting != null) {
                ((HashMap) this.obj2).remove(str);
                thread = waiting;
            }
        }
        if (thread != null) {
            atomicInteger.toString();
            LockSupport.unpark(thread);
        }
        // The counter is removed from obj1 last, after any waiter has been woken.
        synchronized (((HashMap) this.obj1)) {
            ((HashMap) this.obj1).remove(str);
        }
    }

    @Override
    public final void onText(String str) {
    }

    /**
     * Adds a value to the group for key: a new key gets an entry linked just before the head, on
     * the end that removeLast scans first, while an existing key is passed to offer() because the
     * stored entry already holds its own key.
     */
    public final void put(PoolKey key, Object value) {
        ArrayList arrayList;
        HashMap hashMap = (HashMap) this.obj2;
        GroupEntry entry = (GroupEntry) hashMap.get(key);
        if (entry == null) {
            entry = new GroupEntry(key);
            entry.prev = entry;
            GroupEntry head = (GroupEntry) this.obj1;
            // The entry is spliced in between the old tail and the head, so head.prev and the old
            // tail's next both point to it.
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            hashMap.put(key, entry);
        } else {
            key.offer();
        }
        ArrayList values = entry.values;
        // A group's value list is created only when its first value arrives.
        if (values == null) {
            ArrayList created = new ArrayList();
            entry.values = created;
            arrayList = created;
        } else {
            arrayList = values;
        }
        arrayList.add(value);
    }

    @Override
    public final Object collect(ActionStep actionStep, CoroutineContinuation continuation) {
        FlagRef flagRef = new FlagRef();
        // obj1 is collected through a MappingCollector that carries actionStep, the obj2
        // MapFunction and a new FlagRef; the suspend marker is returned unchanged so the caller
        // can resume.
        Object result = ((DataFlow) this.obj1).collect(new MappingCollector(flagRef, actionStep, (MapFunction) this.obj2), continuation);
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    // As a release listener (PressFadeTouchListener) it acts as on a click.
    @Override
    public void onRelease(View view) {
        handleClick(view);
    }

    @Override
    public final boolean handleClick(View view) {
        // Every branch returns false.
        switch (this.tag) {
            // Tag 2 acts only while checking is allowed and the fragment is active: the row whose
            // mediaId matches the current item is marked, the progress and result are saved, obj1
            // shows the answer text, and canCheck is cleared.
            case 2:
                GameFragment129 gameFragment129 = (GameFragment129) this.obj2;
                if (gameFragment129.canCheck && gameFragment129.isActive()) {
                    for (int i = 0; i < gameFragment129.items.size(); i++) {
                        if (((MediaItem) gameFragment129.items.get(i)).mediaId == gameFragment129.currentItem.media.mediaId) {
                            RecyclerView recyclerView = gameFragment129.recyclerView;
                            gameFragment129.markAnswer(2131230928, 2131230932, recyclerView.getChildViewHolder(recyclerView.getChildAt(i)).itemView.findViewById(R.id.letter_container), true);
                            gameFragment129.updateProgress(gameFragment129.currentItem.media.mediaId, 2);
                            ((TextViewCustom) this.obj1).setText(gameFragment129.answerText);
                            GameItem gameItem = gameFragment129.currentItem;
                            gameFragment129.saveResult(gameItem.position, gameFragment129.soundHelper.prepare(gameItem.media.mediaId, 500L).result());
                            gameFragment129.canCheck = false;
                        }
                    }
                    return false;
                }
                return false;
            // Tag 16 selects the obj1 view in the obj2 GoalState.
            case 16:
                ((GoalState) this.obj2).select((View) this.obj1, 1);
                return false;
            // Tag 19 opens an OptionsDialog in mode 35, with obj2 as its listener and obj1 as the
            // holder it is shown on.
            case 19:
                OptionsDialog dialog = new OptionsDialog();
                BackStackHolder holder = (BackStackHolder) this.obj1;
                DialogListener listener = (DialogListener) this.obj2;
                dialog.mode = 35;
                dialog.listener = listener;
                dialog.show(holder, null);
                return false;
            // Every other tag, including 22 from the picker constructor, passes obj1 to the
            // picker's callback target; without a callback nothing happens.
            default:
                ItemPicker picker = (ItemPicker) this.obj2;
                DelegatingCallback delegatingCallback = (DelegatingCallback) picker.callback;
                if (delegatingCallback != null) {
                    ((ItemSelectionListener) delegatingCallback.target).onItemSelected((SelectionItem) this.obj1);
                    return false;
                }
                return false;
        }
    }

    public final void putValue(AttributeKey key, Object value) {
        // mutableMap(1) sizes the first copy for one more entry; the change becomes visible as
        // Attributes only after build().
        mutableMap(1).put(key, value);
    }

    /**
     * Increments the named counter; on first use the counter is created at 0 under the obj1 lock,
     * so concurrent first calls share one counter.
     */
    public final void acquire(String str) {
        AtomicInteger atomicInteger;
        synchronized (((HashMap) this.obj1)) {
            atomicInteger = (AtomicInteger) ((HashMap) this.obj1).get(str);
            if (atomicInteger == null) {
                atomicInteger = new AtomicInteger(0);
                ((HashMap) this.obj1).put(str, atomicInteger);
            }
        }
        atomicInteger.incrementAndGet();
    }

    /**
     * Walks from the tail (head.prev) toward the head and returns the last value of the first
     * group that has one. Empty groups met on the way are unlinked, removed from the map, and
     * their key is passed to offer(); the result is null once every group is empty.
     */
    public final Object removeLast() {
        GroupEntry head = (GroupEntry) this.obj1;
        for (GroupEntry entry = head.prev; !entry.equals(head); entry = entry.prev) {
            ArrayList arrayList = entry.values;
            // A null value list counts as size 0, so a group that never received a value is
            // treated as empty.
            Object remove = (arrayList != null ? arrayList.size() : 0) > 0 ? entry.values.remove((arrayList != null ? arrayList.size() : 0) - 1) : null;
            if (remove != null) {
                return remove;
            }
            // Unlinking leaves entry.prev untouched, so the loop still steps on toward the head.
            entry.next.prev = entry.prev;
            entry.prev.next = entry.next;
            ((HashMap) this.obj2).remove(entry.key);
            ((PoolKey) entry.key).offer();
        }
        return null;
    }

    /**
     * Finds the group for key, creating one if it is absent, moves it to just after the head, and
     * pops its last value, or returns null when it has none.
     */
    public final Object get(PoolKey key) {
        HashMap hashMap = (HashMap) this.obj2;
        GroupEntry entry = (GroupEntry) hashMap.get(key);
        if (entry == null) {
            entry = new GroupEntry(key);
            hashMap.put(key, entry);
        } else {
            // An existing group keeps its stored key, so the key passed in is handed to offer().
            key.offer();
        }
        GroupEntry prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
        // Move the entry right after the head.
        (entry.next = (entry.prev = (GroupEntry) this.obj1).next).prev = entry;
        entry.prev.next = entry;
        ArrayList arrayList = entry.values;
        // A new or emptied group stays linked here; removeLast prunes it later.
        if ((arrayList != null ? arrayList.size() : 0) <= 0) {
            return null;
        }
        ArrayList arrayList2 = entry.values;
        return arrayList2.remove((arrayList2 != null ? arrayList2.size() : 0) - 1);
    }

    public void onGameChosen(GameChoice choice) {
        // obj1 is the optional scroll view and obj2 the fragment; nothing happens once the
        // fragment has no context.
        View scrollView = (NestedScrollView) this.obj1;
        FragmentWrapper fragment = (FragmentWrapper) this.obj2;
        if (fragment.getContext() != null) {
            SoundPlayer soundPlayer = fragment.soundPlayer;
            if (soundPlayer != null) {
                soundPlayer.play(-2, fragment.getContext(), 1);
            }
            int status = choice.status;
            int gameId = choice.gameId;
            // Status 1 starts a game; any other status shows the custom-games information dialog.
            if (status == 1) {
                // The scroll position is saved per course before the game opens.
                if (scrollView != null) {
                    Context context = fragment.getContext();
                    ScrollPrefs.saveScroll(fragment.courseId, context, scrollView.getScrollY());
                }
                AbstractActivity activity = (wpActivity) fragment.getContext();
                // Clears the paused time and restarts the activity's timer before the game opens.
                activity.pausedTime = 0L;
                activity.startTime = AppPrefs.now();
                Reference reference = fragment.activityRef;
                // Id -2 picks a type from the course, 201 for course 2 and 301 for any other
                // course; every other id opens that game id directly.
                if (gameId == -2) {
                    wpActivity target = (wpActivity) reference.get();
                    int type;
                    if (fragment.courseId == 2) {
                        type = 201;
                    } else {
                        type = 301;
                    }
                    target.gameType = type;
                    target.openGame(type, 1, false);
                } else {
                    wpActivity target = (wpActivity) reference.get();
                    target.gameType = gameId;
                    target.openGame(gameId, 1, false);
                }
                // The intro is shown only when the host is a HostActivity and the first content
                // text is non-empty; it receives both texts and the extra content for the game.
                if (fragment.getContext() instanceof HostActivity) {
                    String[] texts = AppPrefs.getContentTexts(fragment.getContext(), fragment.courseId, fragment.topicId, fragment.lessonId, 16);
                    String title = texts[0];
                    if (title != null && !title.isEmpty()) {
                        HostActivity host = (HostActivity) fragment.getContext();
                        int courseId = fragment.courseId;
                        String first = texts[0];
                        String second = texts[1];
                        Context context = fragment.getContext();
                        host.showGameIntro(courseId, first, second, AppPrefs.getContentExtra(fragment.courseId, context, gameId));
                        return;
                    }
                }
            } else {
                new InfoDialog()
                        .show(fragment.getContext(), fragment.getResources().getString(R.string.choose_game_custom_games_d_t),
                        fragment.getResources().getString(R.string.choose_game_custom_games_d_m));
            }
        }
    }

    /**
     * Posts the font result to the obj1 callback on the obj2 executor: code 0 carries the
     * typeface, and any other code is passed on as it is.
     */
    public void onTypefaceResult(TypefaceResult result) {
        CallbackExecutor executor = (CallbackExecutor) this.obj2;
        FontRequestCallback callback = (FontRequestCallback) this.obj1;
        int code = result.result;
        if (code == 0) {
            Typeface typeface = result.typeface;
            executor.execute(new FontCallbackTask(callback, typeface, (byte) 12));
            return;
        }
        executor.execute(new FontCallbackTask(callback, code, (byte) 0));
    }

    @Override
    public void onWordsLoaded(ArrayList list) {
        SubtopicOptionsFragment fragment = (SubtopicOptionsFragment) this.obj2;
        ((LoadingView) this.obj1).hide();
        if (list != null && fragment.isAdded()) {
            // Opens a word review in wpActivity with the app id and the word list, expecting a
            // result for request 777.
            Intent intent = new Intent((Context) fragment.activityRef.get(), wpActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("reviewAppID", fragment.appId);
            bundle.putInt("gameTypeFlag", 9);
            bundle.putParcelable("listWordsID", new WordIdList(list));
            bundle.putInt("reviewType", 111);
            intent.putExtras(bundle);
            fragment.startActivityForResult(intent, 777);
        }
    }

    @Override
    public void onEventNames(Set set) {
        ConcurrentHashMap listeners = ((AnalyticsConnector) this.obj2).listeners;
        String origin = (String) this.obj1;
        // Names are forwarded only when obj1 is "fiam", a listener is registered under that name,
        // and the set is non-null and non-empty.
        if (!origin.isEmpty() && listeners.containsKey(origin) && listeners.get(origin) != null && origin.equals("fiam") && set != null
                && !set.isEmpty()) {
            ((EventNamesListener) listeners.get(origin)).onEventNames(set);
        }
    }

    @Override
    public void onDialogDismissed() {
        Context context;
        // The presenter's context must be a HostActivity; the popup lists the obj1 strings in
        // popup_menu_container.
        new PopupMenuHelper(context = ((PromoCodePresenter) this.obj2).context, (byte) 8).show((HostActivity) context, R.id.popup_menu_container, (String[]) this.obj1, null);
    }

    /**
     * Freezes pending edits into new Attributes and clears obj2. The next mutableMap call then
     * copies again instead of changing the built map.
     */
    public Attributes build() {
        // Freezing wraps the pending map itself instead of copying it; that is why obj2 is cleared
        // here.
        if (this.obj2 != null) {
            this.obj1 = new Attributes((IdentityHashMap) this.obj2);
            this.obj2 = null;
        }
        return (Attributes) this.obj1;
    }

    @Override
    public float getMaxZoom() {
        // The zoom limits are the bounds of the obj2 Range, read as floats.
        Comparable upper = ((Range) this.obj2).getUpper();
        return ((Number) upper).floatValue();
    }

    /**
     * Builds the snapshot for a child path: the reference and the data node both descend by the
     * same path string.
     */
    public TaggedPayload child(String path) {
        DbReference reference = ((DbReference) this.obj2).child(path);
        DataNode node = ((IndexedData) this.obj1).node.child(new NodePath(path));
        // Through the swapped-argument constructor the data lands in obj1 and the reference in
        // obj2, as toString and getValue expect.
        return new TaggedPayload(reference, IndexedData.from(node), (byte) 17);
    }

    @Override
    public void onItemsLoaded(ArrayList list) {
        // An empty list is dropped; a non-empty one is posted to the obj2 activity's UI thread
        // together with the obj1 weak reference.
        if (!list.isEmpty()) {
            ((MainActivity) this.obj2).runOnUiThread(new ListUpdateTask(this, (WeakReference) this.obj1, list, (byte) 4));
        }
    }

    /**
     * Builds data events for one change type: changes whose type matches are kept and sorted with
     * ChangeComparator. For each change and each registration, a DataEvent is added with a tag-17
     * snapshot at the query path. Only type 5 produces events.
     */
    public void generateEvents(ArrayList events, int type, ArrayList changes, List registrations, IndexedData eventCache) {
        ArrayList filtered = new ArrayList<>();
        int size = changes.size();
        int sortedIndex = 0;
        int changeIndex = 0;
        while (changeIndex < size) {
            Object item = changes.get(changeIndex);
            changeIndex++;
            ChangeEvent change = (ChangeEvent) item;
            if (CommonUtil.matches(change.type, type)) {
                filtered.add(change);
            }
        }
        Collections.sort(filtered, new ChangeComparator(this, (byte) 0));
        int filteredSize = filtered.size();
        while (sortedIndex < filteredSize) {
            Object item = filtered.get(sortedIndex);
            sortedIndex++;
            ChangeEvent change = (ChangeEvent) item;
            for (ListenerRegistration registration : (List<ListenerRegistration>) registrations) {
                if (type == 5) {
                    int kind = change.type;
                    IndexedData data = change.data;
                    ChildKey childKey = change.childKey;
                    int changeKind = change.type;
                    ChangeEvent prepared;
                    // Changes of any kind other than 5 and 1 need the event cache indexed by
                    // priority or by the query's own ordering; any other ordering goes to
                    // ErrorUtil.fail and stops generation.
                    if (!CommonUtil.matches(kind, 5) && !CommonUtil.matches(changeKind, 1)) {
                        DataNode node = data.node;
                        NodeOrdering queryIndex = (NodeOrdering) this.obj2;
                        NodeOrdering cacheIndex = eventCache.index;
                        if (!cacheIndex.equals(PriorityOrdering.INSTANCE) && !cacheIndex.equals(queryIndex)) {
                            ErrorUtil.fail("Index not available in IndexedNode!");
                            return;
                        }
                        eventCache.ensureIndexed();
                        if (Objects.equals(eventCache.sortedNodes, IndexedData.LAZY)) {
                            eventCache.node.predecessorKey(childKey);
                        } else {
                            SortedNodes sortedNodes = eventCache.sortedNodes;
                            NamedEntry named = new NamedEntry(childKey, node);
                            NamedEntry predecessor = sortedNodes.tree.predecessor(named);
                        }
                        // The event is rebuilt from the change's own kind, data, child key and
                        // previous key.
                        prepared = new ChangeEvent(changeKind, data, childKey, change.prevKey);
                    } else {
                        prepared = change;
                    }
                    QuerySpec spec = (QuerySpec) this.obj1;
                    ClientRef repo = registration.repo;
                    NodePath path = spec.path;
                    DbReference reference = new DbReference(repo, path);
                    IndexedData snapshotData = prepared.data;
                    // The snapshot takes its data from the change and its reference from the
                    // registration's repo and the query path.
                    TaggedPayload snapshot = new TaggedPayload(reference, snapshotData, (byte) 17);
                    events.add(new DataEvent(registration, snapshot));
                }
            }
        }
    }

    @Override
    public void onMessage(int id, Bundle bundle) {
        Locale locale = Locale.US;
        Objects.toString(bundle);
        Log.isLoggable("FirebaseCrashlytics", 2);
        // A message without a name is dropped, and missing params become an empty Bundle.
        String name = bundle.getString("name");
        if (name != null) {
            Bundle params = bundle.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            BreadcrumbLogger logger;
            // Params whose "_o" is "clx" go to the obj1 logger and all others to obj2; a null
            // logger drops the event.
            if ("clx".equals(params.getString("_o"))) {
                logger = (CrashlyticsOriginLogger) this.obj1;
            } else {
                logger = (BreadcrumbLogger) this.obj2;
            }
            if (logger != null) {
                logger.logEvent(name, params);
            }
        }
    }

    /**
     * Passes the obj1 command string to the obj2 host activity.
     */
    @Override
    public void onEvent(DialogEvent event) {
        ((HostActivity) this.obj2).handleCommand((String) this.obj1);
    }

    @Override
    public float getMinZoom() {
        Comparable lower = ((Range) this.obj2).getLower();
        return ((Number) lower).floatValue();
    }

    /**
     * Iterates the children of the obj1 data, with this snapshot passed along as their parent.
     */
    public ChildSnapshots children() {
        Iterator iterator = ((IndexedData) this.obj1).iterator();
        return new ChildSnapshots(this, iterator);
    }

    /**
     * Creates an extractor through the obj1 loader's constructor. Loading runs under the obj2
     * lock; a ClassNotFoundException sets the flag so later calls skip loading and return null,
     * and any other load error is rethrown. Instantiation errors are logged and give null.
     */
    public Extractor create(Object... args) {
        AtomicBoolean failed;
        failed = (AtomicBoolean) this.obj2;
        Constructor constructor;
        // break found keeps the loaded constructor, while break missing or an already set flag
        // falls through to a null constructor.
        found: {
            missing: {
                synchronized (failed) {
                    if (!((AtomicBoolean) this.obj2).get()) {
                        try {
                            constructor = ((ExtensionLoader) this.obj1).loadConstructor();
                        } catch (ClassNotFoundException e) {
                            ((AtomicBoolean) this.obj2).set(true);
                            break missing;
                        } catch (Exception e) {
                            throw new RuntimeException("Error instantiating extension", e);
                        }
                        break found;
                    }
                }
            }
            constructor = null;
        }
        if (constructor == null) {
            return null;
        }
        try {
            return (Extractor) constructor.newInstance(args);
        } catch (Exception e) {
            LogUtil.error("Unexpected error creating extractor", e);
            return null;
        }
    }

    /**
     * Returns long_value for the key from the Preference table, or null when no row matches or the
     * column is null.
     */
    public Long getLongValue(String key) {
        WorkDatabase db = (WorkDatabase) this.obj1;
        RoomStatement query = RoomStatement.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        query.bindString(1, key);
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final String toString() {
        int kind = this.tag;
        // Tag 17 prints the snapshot's key and value, tag 26 lists each group from head to tail as
        // {key:count}, for example "GroupedLinkedMap( {a:2}, {b:0} )", and other tags use the
        // default.
        switch (kind) {
            case 17:
                StringBuilder sb = new StringBuilder("DataSnapshot { key = ");
                sb.append(((DbReference) this.obj2).getKey());
                sb.append(", value = ");
                sb.append(((IndexedData) this.obj1).node.toValue(true));
                sb.append(" }");
                return sb.toString();
            case 26:
                StringBuilder sb2 = new StringBuilder("GroupedLinkedMap( ");
                GroupEntry head = (GroupEntry) this.obj1;
                GroupEntry entry = head.next;
                boolean hasEntries = false;
                while (!entry.equals(head)) {
                    sb2.append('{');
                    sb2.append(entry.key);
                    sb2.append(':');
                    ArrayList values = entry.values;
                    sb2.append(values != null ? values.size() : 0);
                    sb2.append("}, ");
                    entry = entry.next;
                    hasEntries = true;
                }
                // Removes the trailing ", " left after the last group.
                if (hasEntries) {
                    sb2.delete(sb2.length() - 2, sb2.length());
                }
                sb2.append(" )");
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Reads the plain value of the obj1 data node.
     */
    public Object getValue() {
        return ((IndexedData) this.obj1).node.getValue();
    }

    @Override
    public PendingResult clearZoom(RequestControl control) {
        // Removes the zoom ratio, and on API 34 and above the settings-override key as well.
        CaptureRequest.Key[] keys = new CaptureRequest.Key[1];
        keys[0] = CaptureRequest.CONTROL_ZOOM_RATIO;
        ArrayList list = ListUtil.mutableListOf(keys);
        if (Build.VERSION.SDK_INT >= 34) {
            CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_SETTINGS_OVERRIDE;
            list.add(key);
        }
        return control.removeParameters(list);
    }

    @Override
    public PendingResult resetZoom(RequestControl control) {
        float min = getMinZoom();
        // Ratio 1.0 must lie within [min, max] of the Range; otherwise ErrorUtil.fail is called
        // and no request is made.
        if (1.0F <= getMaxZoom() && min <= 1.0F) {
            KeyValue[] pairs = new KeyValue[1];
            CaptureRequest.Key<Float> key = CaptureRequest.CONTROL_ZOOM_RATIO;
            Float ratio = 1.0F;
            pairs[0] = new KeyValue(key, ratio);
            Map map = MapUtil.mutableMapOf(pairs);
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 34) {
                CameraInfoData info = ((ZoomCamera) this.obj1).info;
                if (sdk >= 34) {
                    CameraCharacteristics.Key overridesKey = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES;
                    int[] overrides = (int[]) ((CharacteristicsSource) info).get(overridesKey);
                    // The override is requested only when the camera lists value 1 among its
                    // available settings overrides.
                    if (overrides != null && ArrayUtil.contains(overrides, 1)) {
                        map.put(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1);
                    }
                }
            }
            return control.setParameters(map, RequestScope.DEFAULT);
        }
        ErrorUtil.fail("Failed requirement.");
        return null;
    }

    public void setPreference(Preference preference) {
        WorkDatabase db = (WorkDatabase) this.obj1;
        // The insert runs in a transaction, and endTransaction commits only after
        // setTransactionSuccessful, so a failing insert leaves nothing written.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((PreferenceInsertAdapter) this.obj2).insert(preference);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
