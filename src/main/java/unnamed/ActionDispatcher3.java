/*
 * One class serves as many unrelated callbacks. The type byte set by each constructor decides
 * which behaviour applies and what kind of object target holds. Most interface methods cast target
 * to the class they expect, so calling a method on an instance built for another role throws
 * ClassCastException. Some constructors build target themselves: a sign-in store, a dialog Uri, a
 * main-looper Handler or a CopyOnWriteArrayList. The tree methods use target as a NodeUpdater:
 * mergeChildren feeds each child write to applyChanges, which updates the server cache and hands
 * off to finalizeUpdate to rebuild the event cache, while deleteChildren writes straight into the
 * event cache.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.indonesian.R;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class ActionDispatcher3 implements TouchListener, AssetFetcherFactory, SettingChangeListener, OfferCallback, ListChangeCallback, LoaderFactory, InsetsSnapshotListener, DataAccess, PauseListener, TransitionCallback, ItemCreatorSource, NavigateDismissListener, ClickCallback, ListUpdatedListener, KeyChangeListener {
    /**
     * Shared NoChildSource of kind 21, which applyChanges passes to updater.withChild as the
     * source.
     */
    public static final NoChildSource sentinel = new NoChildSource((byte) 21);
    /**
     * Created by getInstance on its first call and returned by every later call, whatever context
     * is passed.
     */
    public static ActionDispatcher3 instance = null;
    // Selects which wrapped object and behaviour this instance stands for.
    public final byte type;
    /**
     * Object this instance acts on; its runtime class must match the cast in the method called,
     * for example an AppBarLayout for insets, a RecyclerView adapter for list callbacks or a
     * NodeUpdater for the tree methods.
     */
    public Object target;

    /**
     * Type-0 instance around this context's sign-in store: it reads the default account, then,
     * when a non-empty default account id is stored, reads the options saved under the key scoped
     * by that id and passes them to GoogleSignInOptions.k.
     */
    public ActionDispatcher3(Context context) {
        this.type = 0;
        this.target = SignInStore.getInstance(context);
        ((SignInStore) target).readDefaultAccount();
        String str = ((SignInStore) target).read("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(str)) {
            String str2 = ((SignInStore) target).read(SignInStore.scopedKey("googleSignInOptions", str));
            if (str2 != null) {
                // A JSONException from the stored options is caught and dropped, so a malformed
                // entry never stops construction.
                try {
                    GoogleSignInOptions.k(str2);
                } catch (JSONException e) {
                }
            }
        }
    }

    /**
     * Type-20 instance whose target is the Uri of the dialog named by action; a null bundle is
     * replaced by an empty one, so the Uri is built either way.
     */
    public ActionDispatcher3(String action, Bundle parameters) {
        this.type = 20;
        if (parameters == null) {
            parameters = new Bundle();
        }
        // Ordinal 1 maps to context_choose and 2 to join_tournament; any other value throws a
        // NullPointerException through throw null.
        int[] ordinals = AnalyticsLogger.ordinals(2);
        ArrayList<String> topic = new ArrayList<>(ordinals.length);
        for (int ordinal : ordinals) {
            switch (ordinal) {
                case 1:
                    topic.add("context_choose");
                    break;
                case 2:
                    topic.add("join_tournament");
                    break;
                default:
                    throw null;
            }
        }

        Uri uri;
        // Listed topics use host fb.gg with no version, so join_tournament gives
        // /dialog/join_tournament; any other action, such as share, uses
        // DialogHosts.dialogAuthority() and a path of SdkConfig.graphVersion() followed by
        // /dialog/share.
        if (topic.contains(action)) {
            SdkConfig config = SdkConfig.INSTANCE;
            uri = ComponentBinder.buildUri(String.format("%s", Arrays.copyOf(new Object[]{"fb.gg"}, 1)), "/dialog/".concat(action), parameters);
        } else {
            uri = ComponentBinder.buildUri(DialogHosts.dialogAuthority(), SdkConfig.graphVersion() + "/dialog/" + action, parameters);
        }
        this.target = uri;
    }

    public ActionDispatcher3(Object target, byte kind) {
        this.type = kind;
        this.target = target;
    }

    /**
     * Leaves target null, so only methods that never read target, such as onKeyChanged or onPause,
     * can be used; marker has no effect.
     */
    public ActionDispatcher3(byte kind, boolean marker) {
        this.type = kind;
    }

    /**
     * Type 22 gets an asynchronous Handler on the main looper, whose messages are not held back by
     * synchronization barriers; every other type gets an empty CopyOnWriteArrayList.
     */
    public ActionDispatcher3(byte job) {
        this.type = job;
        switch (job) {
            case 22:
                this.target = Handler.createAsync(Looper.getMainLooper());
                break;
            default:
                this.target = new CopyOnWriteArrayList();
        }

    }


    /**
     * Builds the type-0 instance from the application context rather than the caller's; both
     * blocks lock the same class monitor, which is reentrant, so the nested block adds no waiting.
     */
    public static ActionDispatcher3 getInstance(Context context) {
        synchronized (ActionDispatcher3.class) {
            Context applicationContext = context.getApplicationContext();
            synchronized (ActionDispatcher3.class) {
                if (ActionDispatcher3.instance == null) {
                    ActionDispatcher3.instance = new ActionDispatcher3(applicationContext);
                }

                return ActionDispatcher3.instance;
            }
        }
    }

    /**
     * Tags the AppBarLayout with the insets only when it fits system windows, else null, and
     * redraws and relayouts only when the tag changes. Drawing is kept only with a background and
     * a positive top inset: a top of 24 with a background calls setWillNotDraw(false), a top of 0
     * calls setWillNotDraw(true). The insets are returned unconsumed.
     */
    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        InsetsSnapshot newInsets;
        if (appBarLayout.getFitsSystemWindows()) {
            newInsets = insets;
        } else {
            newInsets = null;
        }

        if (!Objects.equals(appBarLayout.getTag(), newInsets)) {
            appBarLayout.setTag(newInsets);
            appBarLayout.setWillNotDraw(!(appBarLayout.getBackground() != null && newInsets != null && newInsets.top > 0));
            appBarLayout.requestLayout();
        }

        return insets;
    }

    @Override
    public ContentFetcher createAssetLoader(AssetManager manager, String path) {
        return new AssetContentFetcher(manager, path, (byte) 1);
    }

    /**
     * Applies a multi-child merge to the server cache in node.second, one child at a time, feeding
     * each applyChanges result into the next call so all child writes build on each other. An
     * empty server node that is not fully loaded returns node unchanged.
     */
    public ReportListenerHolder mergeChildren(ReportListenerHolder node, NodePath path, MergeSet changes, ReportListenerHolder writesCache, DataNode node2, boolean hasChildCache, ChangeCollector list) {
        CachedNodeState serverCache = (CachedNodeState) node.second;
        if (((IndexedNode) serverCache.node).node.isEmpty() && !serverCache.fullyLoaded) {
            return node;
        }
        DataNode mergeRoot = (DataNode) changes.tree.value;
        MergeSet actualMerge;
        if (path.isEmpty()) {
            actualMerge = changes;
        } else {
            // A non-empty path rebases the merge under that path, so its top-level keys are the
            // first keys of the combined path.
            actualMerge = MergeSet.EMPTY.addAll(path, changes);
        }
        DataNode serverNode = ((IndexedNode) serverCache.node).node;
        Map<ChildKey, MergeSet> childWrites = new HashMap<>();
        // Splits the merge by immediate child key, giving each child its own MergeSet over that
        // child's subtree.
        for (Map.Entry entry : (Iterable<Map.Entry>) actualMerge.tree.children) {
            childWrites.put((ChildKey) entry.getKey(), new MergeSet((KeyTree) entry.getValue()));
        }

        // Children the server already has are updated first, the rest afterwards.
        ReportListenerHolder result = node;
        for (Map.Entry<ChildKey, MergeSet> entry : childWrites.entrySet()) {
            ChildKey key = entry.getKey();
            if (serverNode.hasChild(key)) {
                DataNode serverChild = serverNode.child(key);
                DataNode newChild = entry.getValue().applyTo(serverChild);
                result = this.applyChanges(result, new NodePath(key), newChild, writesCache, node2, hasChildCache, list);
            }
        }
        for (Map.Entry<ChildKey, MergeSet> entry : childWrites.entrySet()) {
            ChildKey key = entry.getKey();
            MergeSet childMerge = entry.getValue();
            // A child is unknown when the cache does not cover it and the merge has no value at
            // that child's root; such children are skipped.
            boolean unknownChild = !serverCache.coversChild(key) && (DataNode) childMerge.tree.value == null;
            if (!serverNode.hasChild(key) && !unknownChild) {
                DataNode serverChild = serverNode.child(key);
                DataNode newChild = entry.getValue().applyTo(serverChild);
                result = this.applyChanges(result, new NodePath(key), newChild, writesCache, node2, hasChildCache, list);
            }
        }
        return result;
    }

    /**
     * Writes change at path into the server cache in viewCache.second, then lets finalizeUpdate
     * recompute the event cache. Without hasChildCache the updater's unfiltered form is used. An
     * empty path replaces the whole node, re-indexed with the updater's index; otherwise only the
     * front child is rebuilt with change placed at the rest of the path.
     */
    public ReportListenerHolder applyChanges(ReportListenerHolder viewCache, NodePath path, DataNode change, ReportListenerHolder source, DataNode serverCache, boolean hasChildCache, ChangeCollector modifiedPaths) {
        CachedNodeState oldServerCache = (CachedNodeState) viewCache.second;
        IndexedNode cache = (IndexedNode) oldServerCache.node;
        NodeUpdater updater = (NodeUpdater) target;
        if (!hasChildCache) {
            updater = updater.unfiltered();
        }
        boolean fullyLoaded = true;
        if (path.isEmpty()) {
            cache = updater.replaceAll(cache, new IndexedNode(change, updater.getIndex()), null);
        } else if (!updater.isFiltering() || oldServerCache.filtered) {
            ChildKey front = path.front();
            // A write two or more levels deep into a path the cache does not cover returns
            // viewCache unchanged; a one-level path still proceeds.
            if (!oldServerCache.coversPath(path) && path.size() > 1) {
                return viewCache;
            }
            NodePath rest = path.popFront();
            DataNode newChild = cache.node.child(front).withChildAt(rest, change);
            if (front.equals(ChildKey.PRIORITY)) {
                cache = updater.withPriority(cache, newChild);
            } else {
                cache = updater.withChild(cache, front, newChild, rest, sentinel, null);
            }
        } else {
            ChildKey front = path.front();
            // Writes directly into the indexed node, then replaces the whole cache through the
            // filtering updater so its filter applies to the result.
            cache = updater.replaceAll(cache, cache.withChild(front, cache.node.child(front).withChildAt(path.popFront(), change)), null);
        }
        // A partial write keeps a not-fully-loaded cache partial; only an empty-path replace can
        // mark it fully loaded.
        if (!oldServerCache.fullyLoaded && !path.isEmpty()) {
            fullyLoaded = false;
        }
        // The event cache in first is carried over unchanged; only the server cache is replaced,
        // with its filtered flag taken from the updater.
        ReportListenerHolder updated = new ReportListenerHolder((byte) 25, (CachedNodeState) viewCache.first, new CachedNodeState(cache, fullyLoaded, updater.isFiltering()), false);
        return finalizeUpdate(updated, path, source, new Holder((byte) 22, source, updated, serverCache, false), modifiedPaths);
    }

    /**
     * Places warmupNode at path in the event cache in viewCache.first and leaves the server cache
     * alone. An empty path replaces the whole event node and marks it fully loaded; a priority key
     * at the front goes through withPriority. For a deeper path the front child is rebuilt, and if
     * it equals the old child, viewCache is returned as is.
     */
    public ReportListenerHolder deleteChildren(ReportListenerHolder viewCache, NodePath path, DataNode warmupNode, ReportListenerHolder source, DataNode serverCache, ChangeCollector modifiedPaths) {
        DataNode newChild = warmupNode;
        NodeUpdater updater = (NodeUpdater) target;
        CachedNodeState eventCache = (CachedNodeState) viewCache.first;
        boolean visibleElems = eventCache.fullyLoaded;
        IndexedNode child = (IndexedNode) eventCache.node;
        Holder deletedKey = new Holder((byte) 22, source, viewCache, serverCache, false);
        if (path.isEmpty()) {
            return viewCache.withEventNode(updater.replaceAll(child, new IndexedNode(warmupNode, updater.getIndex()), modifiedPaths), true, updater.isFiltering());
        }
        ChildKey front = path.front();
        if (front.equals(ChildKey.PRIORITY)) {
            return viewCache.withEventNode(updater.withPriority((IndexedNode) eventCache.node, warmupNode), visibleElems, eventCache.filtered);
        }

        NodePath rest = path.popFront();
        DataNode oldChild = ((IndexedNode) eventCache.node).node.child(front);
        // A nested write starts from the event cache's child when covered, otherwise from source's
        // completion, using serverCache as a complete priority-ordered cache when given or
        // viewCache.second when null; with an empty rest, newChild is warmupNode itself.
        if (!rest.isEmpty()) {
            if (eventCache.coversChild(front)) {
                newChild = child.node.child(front);
            } else {
                newChild = source.completeChild(front, serverCache != null ? new CachedNodeState(new IndexedNode(serverCache, PriorityOrdering.INSTANCE), true, false) : (CachedNodeState) viewCache.second);
            }

            if (newChild != null) {
                // A priority under an empty parent is not written and newChild stays as it was;
                // any other leaf is written.
                if (!rest.back().equals(ChildKey.PRIORITY) || !newChild.childAt(rest.parent()).isEmpty()) {
                    newChild = newChild.withChildAt(rest, warmupNode);
                }
            } else {
                newChild = DataNode.EMPTY;
            }
        }

        if (!oldChild.equals(newChild)) {
            return viewCache.withEventNode(updater.withChild((IndexedNode) eventCache.node, front, newChild, rest, deletedKey, modifiedPaths), visibleElems, updater.isFiltering());
        } else {
            return viewCache;
        }
    }

    @Override
    public void onRelease(View view) {
        onClick(view);
    }

    @Override
    public void onKeyChanged(String key) {
    }

    /**
     * Only type 16 returns true; every other case returns false, and types without their own case
     * fall to the popup handling in default.
     */
    @Override
    public boolean onClick(View view) {
        switch (type) {
            case 2: {
                TapGameController controller = (TapGameController) this.target;
                // State 1 is set on every click; autoPlay is cleared and seekTo(-1, 0L) called
                // only when autoPlay was on.
                controller.setState(1);
                if (controller.autoPlay) {
                    controller.autoPlay = false;
                    controller.player.seekTo(-1, 0L);
                }

                return false;
            }
            case 3: {
                LetterGameFragment fragment = (LetterGameFragment) this.target;
                // Acts only while the fragment is active and ready and currentIndex is inside
                // letters; the case of the current character picks button and tag, so 'a' uses
                // lowerButton with l and 'A' uses upperButton with u.
                if (fragment.active && fragment.isReady() && fragment.currentIndex < fragment.letters.size()) {
                    fragment.showLetter(Character.isLowerCase(((LetterItem) fragment.letters.get(fragment.currentIndex)).character) ? fragment.lowerButton : fragment.upperButton,
                            Character.isLowerCase(((LetterItem) fragment.letters.get(fragment.currentIndex)).character) ? "l" : "u", 2);
                }

                return false;
            }
            case 4: {
                AbstractActivity activity = (AbstractActivity) ((ActivityHolder) this.target).activity;
                if (activity.screenType == 13) {
                    InfoDialogFragment dialog = new InfoDialogFragment();
                    FragmentRegistry fragmentManager = new FragmentRegistry(activity.getSupportFragmentManager());
                    dialog.mode = 2;
                    dialog.show(fragmentManager, null);
                    DismissAction action = new DismissAction((byte) 4);
                    CallbackSlot slot = dialog.listenerSlot;
                    // The listener slot is created on first use after the dialog is shown, then
                    // given a kind-4 DismissAction as its callback.
                    if (slot == null) {
                        slot = new CallbackSlot((byte) 19);
                        dialog.listenerSlot = slot;
                    }
                    slot.callback = action;
                }
                return false;
            }
            case 5: {
                ProgressResetHolder holder = (ProgressResetHolder) this.target;
                // The answer is handled by a ClickListenerHolder wrapping this with kind 6.
                ConfirmDialog dialog = new ConfirmDialog(holder.context);
                dialog.show(holder.context.getResources().getString(R.string.fa_di_de_ti),
                        holder.context.getResources().getString(R.string.fa_di_de_ms_pl),
                        holder.context.getResources().getString(R.string.fa_di_de_de),
                        holder.context.getResources().getString(R.string.fa_di_de_ca), false);
                dialog.setListener(new ClickListenerHolder(this, (byte) 6));
                return false;
            }
            case 8: {
                ShareHelper shareHelper = new ShareHelper();
                EndGameInviteFragment fragment = (EndGameInviteFragment) this.target;
                Context context = fragment.context;
                // The share link uses the host's current course when the context is a
                // DownloadCallback, else the course id from AppUtils; only a DownloadCallback host
                // also records the Share and Earn event.
                shareHelper.share(context, AppPrefs.shareLink(context, context instanceof DownloadCallback ? ((DownloadCallback) context).currentCourse() : AppUtils.getCourseId(context)));
                Context hostContext = fragment.context;
                if (hostContext instanceof DownloadCallback) {
                    ((DownloadCallback) hostContext).trackEvent("Share and Earn");
                }

                return false;
            }
            case 16: {
                ChallengeGameFragment game = (ChallengeGameFragment) this.target;
                // currentPos holds row then column. Past column 0 with an empty cell, the cursor
                // steps back one column so the previous letter is cleared: [2, 3] with cell 3
                // empty becomes [2, 2], that cell is cleared and, since the column is not 0, the
                // clear button is restored. At column 0 the cell is cleared in place.
                int[] position = game.currentPos;
                if (position[1] > 0 && ((Cell) ((KeyRow) game.rows.get(position[0])).cells.get(game.currentPos[1])).letter.isEmpty()) {
                    game.currentPos[1]--;
                }

                if (game.currentPos[1] == 0) {
                    game.dimClearButton();
                } else {
                    game.restoreClearButton();
                }

                game.dimConfirmButton();
                ((Cell) ((KeyRow) game.rows.get(game.currentPos[0])).cells.get(game.currentPos[1])).state = 0;
                ((Cell) ((KeyRow) game.rows.get(game.currentPos[0])).cells.get(game.currentPos[1])).letter = "";
                int[] pos = game.currentPos;
                game.setLetter(pos[0], pos[1], "");
                return true;
            }
            case 17:
                ((GamesFragment) this.target).reload();
                return false;
            case 23:
                AnalyticsLogger.post(18, AppEventBus.getInstance());
                ((AbstractActivity) ((ItemHolder) this.target).activity).closeScreen();
                return false;
            case 25: {
                DialogListener2 listener = (DialogListener2) this.target;
                listener.dismissed = true;
                listener.close(false);
                return false;
            }
            case 28:
                ((PromoCodePresenter) this.target).close(false);
                return false;
            default: {
                // The popup is closed first, then the owner's listener is told with true; a null
                // owner or listener skips the notice.
                PopupController controller = (PopupController) this.target;
                controller.close(false);
                ListenerBox owner = (ListenerBox) controller.owner;
                if (owner != null) {
                    PopupCloseListener closeListener = (PopupCloseListener) owner.payload;
                    if (closeListener != null) {
                        closeListener.onClosed(true);
                    }
                }
                return false;
            }
        }
    }

    /**
     * Rebuilds the event cache in viewCache.first for a change at path, from the server cache in
     * viewCache.second and the pending writes in writesCache. When shadowingWrite(path) returns a
     * value, viewCache is returned untouched. The result stays fully loaded if it was and becomes
     * so after an empty-path rebuild.
     */
    public ReportListenerHolder finalizeUpdate(ReportListenerHolder viewCache, NodePath path, ReportListenerHolder writesCache, Object source, ChangeCollector accumulator) {
        NodeUpdater updater = (NodeUpdater) this.target;
        CachedNodeState eventCache = (CachedNodeState) viewCache.first;
        IndexedNode eventNode = (IndexedNode) eventCache.node;
        CachedNodeState serverCache = (CachedNodeState) viewCache.second;
        IndexedNode serverNode = (IndexedNode) serverCache.node;
        if (writesCache.shadowingWrite(path) != null) {
            return viewCache;
        }
        if (path.isEmpty()) {
            DataNode merged;
            // A filtered server cache completes the event children from the complete server node,
            // treating null or childless as the empty node; otherwise pending writes at
            // writesCache.first are merged over that node with an empty list.
            if (serverCache.filtered) {
                DataNode completeServer = viewCache.completeServerNode();
                merged = writesCache.completeEventChildren(completeServer == null || completeServer.childCount() == 0 ? DataNode.EMPTY : completeServer);
            } else {
                DataNode completeServer = viewCache.completeServerNode();
                List emptyList = Collections.EMPTY_LIST;
                merged = ((PendingWrites) writesCache.second).mergedNode((NodePath) writesCache.first, completeServer, emptyList, false);
            }
            NodeOrdering index = updater.getIndex();
            IndexedNode sorted = new IndexedNode(merged, index);
            eventNode = updater.replaceAll((IndexedNode) eventCache.node, sorted, accumulator);
        } else {
            ChildKey front = path.front();
            if (front.equals(ChildKey.PRIORITY)) {
                DataNode updated = writesCache.eventNodeAfterOverwrite(path, eventNode.node, serverNode.node);
                // A null overwrite result leaves the event node's priority as it was.
                if (updated != null) {
                    eventNode = updater.withPriority(eventNode, updated);
                }
            } else {
                NodePath rest = path.popFront();
                DataNode newChild;
                // A covered child gets the overwrite result placed at the rest of the path, or
                // stays as is when that result is null; an uncovered child is completed from
                // writesCache, and a null completion leaves the event node unchanged.
                if (eventCache.coversChild(front)) {
                    DataNode updated = writesCache.eventNodeAfterOverwrite(path, eventNode.node, serverNode.node);
                    DataNode current = eventNode.node;
                    newChild = updated != null ? current.child(front).withChildAt(rest, updated) : current.child(front);
                } else {
                    newChild = writesCache.completeChild(front, serverCache);
                }
                if (newChild != null) {
                    eventNode = updater.withChild((IndexedNode) eventCache.node, front, newChild, rest, source, accumulator);
                }
            }
        }
        return viewCache.withEventNode(eventNode, eventCache.fullyLoaded || path.isEmpty(), updater.isFiltering());
    }

    /**
     * Flags la, kb, sm and sf flip from 1 to 0 and from any other value to 1, then are saved under
     * the profile key and synced; kb and sf also rebuild the item list and notify change 48.
     * Unlisted numbers are ignored.
     */
    @Override
    public void onSettingChanged(int setting) {
        Integer zero = 0;
        SettingsFragment fragment = (SettingsFragment) this.target;
        int enabled = 1;
        switch (setting) {
            case 12: {
                SettingsState settings = fragment.settings;
                Context context = fragment.getContext();
                if (fragment.settings.la == 1) {
                    enabled = 0;
                }

                settings.la = enabled;
                AppPreferences.saveSetting(context, AppPrefs.profileKey(context), "la", enabled);
                Object syncManager = CloudSyncManager.shared;
                CloudSyncManager.syncSetting(fragment.getContext(), "la", 0, 0, fragment.settings.la);
                break;
            }
            case 13: {
                SettingsState settings = fragment.settings;
                Context context = fragment.getContext();
                if (fragment.settings.kb == 1) {
                    enabled = 0;
                }

                settings.kb = enabled;
                AppPreferences.saveSetting(context, AppPrefs.profileKey(context), "kb", enabled);
                Object syncManager = CloudSyncManager.shared;
                CloudSyncManager.syncSetting(fragment.getContext(), "kb", 0, 0, fragment.settings.kb);
                fragment.items.clear();
                fragment.items.addAll(fragment.buildItems(fragment.getContext()));
                ConfigFetcher.notifyChange(48, fragment.getContext(), 0);
                break;
            }
            case 19: {
                // Selecting the active option again clears it (-1).
                fragment.settings.setTr(fragment.getContext(), fragment.settings.getTr(fragment.getContext()) != 0 ? 0 : -1);
                // When tr ends at 0 and js was 1, js is switched off and synced as 0; tr is then
                // synced in every case with its new value, so a current 0 syncs -1.
                if (fragment.settings.getTr(fragment.getContext()) == 0) {
                    SettingsState settings = fragment.settings;
                    if (settings.js == 1) {
                        settings.setJs(fragment.getContext(), 0);
                        Object syncManager = CloudSyncManager.shared;
                        CloudSyncManager.syncSetting(fragment.getContext(), "js", 0, 0, zero);
                    }
                }

                Object syncManager = CloudSyncManager.shared;
                CloudSyncManager.syncSetting(fragment.getContext(), "tr", 0, 0, fragment.settings.getTr(fragment.getContext()));
                break;
            }
            case 20: {
                // Same as case 19 for value 1: any other value becomes 1 and 1 becomes -1;
                // reaching 1 also turns js off when it was on.
                fragment.settings.setTr(fragment.getContext(), fragment.settings.getTr(fragment.getContext()) != 1 ? 1 : -1);
                if (fragment.settings.getTr(fragment.getContext()) == 1) {
                    SettingsState settings = fragment.settings;
                    if (settings.js == 1) {
                        settings.setJs(fragment.getContext(), 0);
                        Object syncManager = CloudSyncManager.shared;
                        CloudSyncManager.syncSetting(fragment.getContext(), "js", 0, 0, zero);
                    }
                }

                Object syncManager = CloudSyncManager.shared;
                CloudSyncManager.syncSetting(fragment.getContext(), "tr", 0, 0, fragment.settings.getTr(fragment.getContext()));
                break;
            }
            case 26: {
                SettingsState settings = fragment.settings;
                Context context = fragment.getContext();
                if (fragment.settings.sm == 1) {
                    enabled = 0;
                }

                settings.sm = enabled;
                AppPreferences.saveSetting(context, AppPrefs.profileKey(context), "sm", enabled);
                Object syncManager = CloudSyncManager.shared;
                CloudSyncManager.syncSetting(fragment.getContext(), "sm", 0, 0, fragment.settings.sm);
                SettingsState current = fragment.settings;
                // Turning sm on forces js to 0 and syncs it; turning sm off leaves js alone.
                if (current.sm == 1) {
                    current.setJs(fragment.getContext(), 0);
                    Object jsSyncManager = CloudSyncManager.shared;
                    CloudSyncManager.syncSetting(fragment.getContext(), "js", 0, 0, zero);
                }
                break;
            }
            case 30: {
                SettingsState settings = fragment.settings;
                Context context = fragment.getContext();
                if (fragment.settings.sf == 1) {
                    enabled = 0;
                }

                settings.sf = enabled;
                AppPreferences.saveSetting(context, AppPrefs.profileKey(context), "sf", enabled);
                Object syncManager = CloudSyncManager.shared;
                CloudSyncManager.syncSetting(fragment.getContext(), "sf", 0, 0, fragment.settings.sf);
                fragment.items.clear();
                fragment.items.addAll(fragment.buildItems(fragment.getContext()));
                ConfigFetcher.notifyChange(48, fragment.getContext(), 0);
                break;
            }
            case 31: {
                // Layout mode 2 adds the sub-screen into moreContainerFrame with the app's
                // animations and a callback over a freshly built item list, adding nothing without
                // a context; any other mode posts a SettingEvent with this setting, 1 and the
                // session id.
                if (fragment.layoutMode == 2) {
                    FragmentRegistry parentFragmentManager = new FragmentRegistry(fragment.getParentFragmentManager());
                    if (fragment.getContext() != null) {
                        ScreenTransaction transaction = Errors.beginTransaction(parentFragmentManager, parentFragmentManager);
                        SubSettingsFragment subFragment = new SubSettingsFragment();
                        transaction.setAnimations(AppPrefs.enterAnimation(fragment.getContext()), AppPrefs.exitAnimation(fragment.getContext()), 0, 0);
                        ArrayList items = fragment.buildItems(fragment.getContext());
                        subFragment.callback = new PreviousClickListener(fragment, items, (byte) 14);
                        transaction.addFragment(R.id.moreContainerFrame, subFragment, null, 1);
                        transaction.submit(false);
                    }
                    break;
                }
                AppEventBus bus = AppEventBus.getInstance();
                int sourceId = fragment.sessionId;
                bus.post(new SettingEvent(setting, 1, sourceId));
                break;
            }
            case 32: {
                if (fragment.layoutMode == 2) {
                    FragmentRegistry parentFragmentManager = new FragmentRegistry(fragment.getParentFragmentManager());
                    if (fragment.getContext() != null) {
                        ScreenTransaction transaction = Errors.beginTransaction(parentFragmentManager, parentFragmentManager);
                        DetailSettingsFragment detailFragment = new DetailSettingsFragment();
                        transaction.setAnimations(AppPrefs.enterAnimation(fragment.getContext()), AppPrefs.exitAnimation(fragment.getContext()), 0, 0);
                        ArrayList items = fragment.buildItems(fragment.getContext());
                        detailFragment.callback = new KeyClickAction((byte) 13, fragment, items, false);
                        transaction.addFragment(R.id.moreContainerFrame, detailFragment, null, 1);
                        transaction.submit(false);
                    }
                    break;
                }
                AppEventBus bus = AppEventBus.getInstance();
                int sourceId = fragment.sessionId;
                bus.post(new SettingEvent(setting, 1, sourceId));
                break;
            }
            default:
        }

    }

    @Override
    public void onPause() {
    }

    /**
     * Starts the lifetime purchase only when there is a host, the connection and billing are
     * ready, the lifetime product is loaded, no purchase is running and the fragment has an
     * activity; otherwise the tap is ignored. Connection type 0 shows the internet-connection
     * alert instead.
     */
    @Override
    public void onPurchaseClicked() {
        OfferController controller = (OfferController) this.target;
        if (controller.host != null) {
            ConnectionState connection = controller.connection;
            if (connection != null && connection.isReady()) {
                OfferFragment fragment = (OfferFragment) controller.host.payload;
                if (OfferFragment.lifetimeProduct != null && OfferFragment.billingState.isReady() && !fragment.purchaseInProgress && fragment.getActivity() != null) {
                    if (AppPrefs.connectionType(fragment.getContext()) == 0) {
                        if (fragment.getContext() != null) {
                            AlertDialogBuilder builder = new AlertDialogBuilder();
                            builder.show(fragment.getContext(), fragment.getString(R.string.internet_connection_title), fragment.getString(R.string.internet_connection_message));
                        }
                    } else {
                        // Setting purchaseInProgress and disabling the button before launch makes
                        // a second tap fail the check above.
                        fragment.purchaseInProgress = true;
                        fragment.buyButton.setActive(false);
                        fragment.logParam("purchase_start", "offer_type", "lifetime");
                        BillingManager billingManager = BillingManager.getInstance(fragment.getContext());
                        billingManager.setPurchaseListener(new DelegatingCallback(fragment, (byte) 14));
                        billingManager.connectAndLaunch(fragment.getActivity(), (ProductInfo) OfferFragment.lifetimeProduct);
                    }
                }
            }
        }
    }

    @Override
    public void onListUpdated(ArrayList items) {
        // Lists with fewer than two items are ignored and the previous list kept.
        if (items.size() >= 2) {
            ((SelectionHolder) target).items = items;
        }

    }

    @Override
    public void onTooExpensive() {
        ListenerBox host = ((OfferController) this.target).host;
        // State 4 when offerReason equals too_expensive ignoring case, else 11; a null offerReason
        // gives 11, since equalsIgnoreCase(null) is false.
        host.showState("too_expensive".equalsIgnoreCase(((OfferFragment) host.payload).offerReason) ? 4 : 11);
    }

    @Override
    public Object getData() {
        return this.target;
    }

    /**
     * A position missing from the SparseArray falls back to the entry at key 1, which may itself
     * be null.
     */
    @Override
    public ItemCreator getFragment(int position) {
        SparseArray entries = (SparseArray) this.target;
        ItemCreator entry = (ItemCreator) entries.get(position);
        if (entry == null) {
            return (ItemCreator) entries.get(1);
        }

        return entry;
    }

    /**
     * This and the three callbacks below pass positions and counts straight to the RecyclerView
     * adapter in target, so its data must already hold the change.
     */
    @Override
    public void onChanged(int position, int count, Object payload) {
        ((androidx.recyclerview.widget.RecyclerView.Adapter) this.target).notifyItemRangeChanged(position, count, payload);
    }

    @Override
    public void onInserted(int position, int count) {
        ((androidx.recyclerview.widget.RecyclerView.Adapter) this.target).notifyItemRangeInserted(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        ((androidx.recyclerview.widget.RecyclerView.Adapter) this.target).notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onRemoved(int position, int count) {
        ((androidx.recyclerview.widget.RecyclerView.Adapter) this.target).notifyItemRangeRemoved(position, count);
    }

    /**
     * Clears every preference under both this object's monitor and the store's lock; apply updates
     * memory at once and writes to disk asynchronously, and finally releases the lock even if the
     * edit throws.
     */
    public synchronized void clearPrefs() {
        SignInStore store = (SignInStore) this.target;
        ReentrantLock lock = store.lock;
        lock.lock();

        try {
            store.prefs.edit().clear().apply();
        } finally {
            lock.unlock();
        }

    }

    /**
     * Makes the view fully opaque, then posts a DownloadCheckEvent of 1 and analytics event 1.
     */
    @Override
    public void onTransitionEnd(PurchaseResult billingResult) {
        ((View) this.target).setAlpha(1.0F);
        AppEventBus.getInstance().post(new DownloadCheckEvent(1));
        AnalyticsHelper.post(1, AppEventBus.getInstance());
    }

    @Override
    public void onTransitionStart(TransitionInfo info) {
        ((View) this.target).setAlpha(1.0F);
    }

    @Override
    public ResourceLoader createSession(ProgressSaver progressSaver) {
        AssetManager assetManager = (AssetManager) this.target;
        return new AssetResourceLoader(assetManager, this, (byte) 0);
    }

    /**
     * Dismisses the dialog only when it exists and is showing; unless the MainActivity is
     * finishing, a kind-15 DelayedAction runs one second later on a Handler tied to the calling
     * thread's Looper, so this must run on a thread that has one.
     */
    @Override
    public void dismissAndNavigate() {
        PopupDialog popup = (PopupDialog) this.target;
        Dialog dialog = popup.dialog;
        if (dialog != null && dialog.isShowing()) {
            popup.dialog.dismiss();
        }

        if (!((MainActivity) popup.context).isFinishing()) {
            new Handler().postDelayed(new DelayedAction(this, (byte) 15), 1000L);
        }

    }
}
