/*
 * Bundles unrelated roles in one class whose `kind` byte decides what the three untyped slots
 * `primary`, `secondary` and `owner` hold and which methods apply. The roles include building and
 * checking a WebSocket client handshake, running SQLite queries, and writing MPEG-TS metadata and
 * closed-caption tracks with timestamp handling. Others navigate and prune a keyed tree, link
 * camera surface outputs, and handle clicks and network or purchase callbacks for several screens.
 * Each constructor fills the slots for one role. Methods cast the slots to the types their role
 * expects, so calling a method on an instance built for another kind fails with a
 * ClassCastException or NullPointerException.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.indonesian.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Implements eight callback interfaces so that one instance can be registered wherever any of
 * those callbacks is expected. Only the methods that match the instance's `kind` find the slot
 * contents they cast to.
 */
public final class WebSocketClient implements ReportDataListener, SectionReader, ResponseListener, ViewClickCallback, PurchasesListener, TouchListener, SignInListener, MessageListener {
    // Selects which of the behaviours below this instance performs.
    public final byte kind;
    /**
     * Main role object: the database for kind 12, the track format for kind 5, the child key for
     * kind 20, the URI for the handshake, or the view or dialog acted on by a callback.
     */
    public Object primary;
    /**
     * Second role object: the SQL text for kind 12, the timestamp tracker after `init`, the parent
     * node for kind 20, the caption output array for kind 15, or the handshake key.
     */
    public Object secondary;
    /**
     * Object that owns or receives the work: the sample output after `init`, the query-arguments
     * factory after `setArgs`, the tree node for kind 20, the option pairs for kind 0, or the
     * fragment or adapter a click acts on.
     */
    public Object owner;


    /**
     * Kind 12 query runner. `owner` stays null until `setArgs` is called, and while it is null
     * `queryCursor` runs the SQL through plain `rawQuery`.
     */
    public WebSocketClient(SQLiteDatabase sQLiteDatabase, String str) {
        kind = 12;
        this.primary = sQLiteDatabase;
        this.secondary = str;
    }

    /**
     * General constructor for click and callback roles. The parameter order (owner, primary,
     * secondary, kind) differs from the field order, so callers must pass the owner first and the
     * kind last.
     */
    public WebSocketClient(Object ownerValue, Object primaryValue, Object secondaryValue, byte b) {
        this.kind = b;
        this.primary = primaryValue;
        this.secondary = secondaryValue;
        this.owner = ownerValue;
    }

    /**
     * Kind 19 listen result handler. The tag is looked up once here from the view's query, and
     * `fetchListenResults` later chooses between completing by tag or by path based on whether
     * that tag is null.
     */
    public WebSocketClient(ReportDataSource source, ListenView view) {
        kind = 19;
        owner = source;
        primary = view;
        secondary = source.tagForQuery(view.query);
    }

    /**
     * Sets only the kind and leaves all three slots null, for roles that need no stored state.
     */
    public WebSocketClient(byte b) {
        this.kind = b;
    }

    /**
     * Kind 21 listener registry. The sparse array in `primary` maps an id to a list of listeners,
     * which is the layout `getListeners` reads. The runner in `owner` wraps this instance.
     */
    public WebSocketClient() {
        kind = 21;
        secondary = new ArrayList<>();
        owner = new CallbackRunner(this, (byte) 2);
        this.primary = new SparseArray<>();
    }

    /**
     * Kind 15 prepares one empty output slot per caption format for `createCaptionTracks` to fill.
     * Any other kind builds two lists that run parallel to `list`: one item set per entry from its
     * header items, and one snapshot per entry of its data.
     */
    public WebSocketClient(List list, byte i) {
        kind = i;
        switch (kind) {
            case 15: {
                this.primary = list;
                secondary = new SampleOutput[list.size()];
                owner = new ReorderingQueue(new FragmentHolder(this, (byte) 7));
                break;
            }
            default: {
                this.primary = list;
                secondary = new ArrayList(list.size());
                owner = new ArrayList(list.size());

                // Appends in index order so that index i in `secondary` and in `owner` refers to
                // the same entry i of `primary`.
                for (int i2 = 0; i2 < list.size(); i2++) {
                    ((ArrayList) secondary).add(new ItemSet((List) ((SectionEntry) list.get(i2)).header.items));
                    ((ArrayList) owner).add(((SectionEntry) list.get(i2)).data.snapshot());
                }
                break;
            }
        }
    }

    /**
     * Kind 22. The listener argument is accepted but never stored, so nothing here ever calls it.
     */
    public WebSocketClient(ReportSession session, GcTask gcTask, View view, ReportListener listener) {
        this.kind = 22;
        this.primary = gcTask;
        this.secondary = view;
        this.owner = session;
    }

    /**
     * Kind 16. Pairs the source with a channel created with capacity 1 and a state holder that
     * starts at `EmptyState.INSTANCE`.
     */
    public WebSocketClient(StateSource source) {
        kind = 16;
        primary = source;
        secondary = FlowFactory.channel(1);
        owner = FlowFactory.state(EmptyState.INSTANCE);
    }

    /**
     * Kind 20 tree node wrapper. The key names this node under its parent, `secondary` links to
     * the parent wrapper, and `owner` holds the node data. A root has a null parent and may have a
     * null key.
     */
    public WebSocketClient(ChildKey key, WebSocketClient parent, DebugTree node) {
        this.kind = 20;
        this.primary = key;
        this.secondary = parent;
        this.owner = node;
    }

    /**
     * Kind 27 game-list checkbox. Keeps the entry, its view holder and the adapter whose `games`
     * list `handleClick` scans for conflicting selections.
     */
    public WebSocketClient(GameListAdapter adapter, GameEntry entry, GameViewHolder holder, int position) {
        this.kind = 27;
        this.primary = entry;
        this.secondary = holder;
        this.owner = adapter;
    }

    /**
     * Kind 5 metadata track. Builds the initial format with container MIME type video/mp2t and the
     * given sample MIME type. `init` hands this format to the output, and `consume` replaces it
     * when the timestamp offset changes.
     */
    public WebSocketClient(String str) {
        this.kind = 5;
        TrackFormatBuilder formatBuilder = new TrackFormatBuilder();
        formatBuilder.containerMimeType = MimeUtils.normalize("video/mp2t");
        formatBuilder.sampleMimeType = MimeUtils.normalize(str);
        this.primary = new TrackFormat(formatBuilder);
    }

    /**
     * Kind 18. `linkConsumer` reads the camera from `secondary` and passes it on only when the
     * input surface carries a camera transform.
     */
    public WebSocketClient(CameraHandle camera, FrameProcessor processor) {
        this.kind = 18;
        this.secondary = camera;
        this.primary = processor;
    }

    /**
     * Kind 24. Combines a handler on the main looper, an executor wrapping this instance, and a
     * sequential executor that runs tasks from the given service in order.
     */
    public WebSocketClient(ExecutorService executorService) {
        this.kind = 24;
        this.secondary = new Handler(Looper.getMainLooper());
        this.owner = new MainThreadExecutor(this);
        this.primary = new SequentialExecutor(executorService);
    }

    /**
     * Kind 0 resolver arguments. Each argument is checked for null before it is stored, and the
     * check's message names the field. The option pairs in `owner` are searched by `getOption` and
     * printed by `toString`.
     */
    public WebSocketClient(List list, ResolverAttributes attributes, Object[][] objArr) {
        kind = 0;
        Checks.checkNotNull(list, "addresses are not set");
        this.primary = list;
        Checks.checkNotNull(attributes, "attrs");
        this.secondary = attributes;
        Checks.checkNotNull(objArr, "customOptions");
        this.owner = objArr;
    }

    /**
     * Reads the three characters at offsets 9 to 11 as the status code. For "HTTP/1.1 101
     * Switching Protocols", the prefix "HTTP/1.1 " is 9 characters long, so 101 is parsed and
     * accepted. Every other code throws a HandshakeException: 404 and 407 with fixed messages, and
     * all others with a message that includes the code. A line shorter than 12 characters throws
     * StringIndexOutOfBoundsException, and non-digits there throw NumberFormatException.
     */
    public static void validateStatusLine(String header) {
        int status = Integer.parseInt(header.substring(9, 12));
        switch (status) {
            case 101:
                break;
            case 407:
                throw new HandshakeException("connection failed: proxy authentication not supported");
            case 404:
                throw new HandshakeException("connection failed: 404 not found");
            default:
                throw new HandshakeException(Events.appendNumber(status, "connection failed: unknown status code "));
        }
    }

    /**
     * Returns a new array holding the listeners registered under the key's id, so the caller can
     * iterate even if the stored list changes afterwards. It returns null both when no list exists
     * and when the list is empty.
     */
    public static ListenerEntry[] getListeners(ListenerKey key, SparseArray array) {
        ArrayList list = (ArrayList) array.get(key.id);
        if (list != null && list.size() > 0) {
            ListenerEntry[] entries = new ListenerEntry[list.size()];
            list.toArray(entries);
            return entries;
        }
        return null;
    }

    /**
     * Both checks use exact, case-sensitive `equals` against lower-case keys and values. The
     * caller's map must therefore already be lower-cased: a value of "Upgrade" under "connection"
     * fails. The Upgrade header is checked first, so when both are wrong only the Upgrade failure
     * is reported.
     */
    public static void validateUpgradeHeaders(HashMap responseHeaders) {
        if (!"websocket".equals(responseHeaders.get("upgrade"))) {
            throw new HandshakeException("connection failed: missing header field in server handshake: Upgrade");
        }
        if (!"upgrade".equals(responseHeaders.get("connection"))) {
            throw new HandshakeException("connection failed: missing header field in server handshake: Connection");
        }
    }

    /**
     * Opens the report status screen. The report data and the detail string are packed into the
     * new fragment's arguments, and the fragment is added to the report frame with enter and exit
     * animations. A kind 29 callback is then attached to the fragment's controller, which is
     * created with kind 14 if it is missing. Any exception in these steps is caught and dropped.
     */
    @Override
    public void onViewClick(View view) {
        ReportDetailFragment reportDetailFragment = (ReportDetailFragment) this.owner;
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("ReportAllData", (ReportData) this.primary);
            bundle.putString("reportDetail", (String) this.secondary);
            ReportFragment reportStatusFragment = new ReportFragment();
            reportStatusFragment.setArguments(bundle);
            // The context must be an AbstractActivity or a MainActivity. Any other context fails
            // the cast, and the surrounding catch swallows that failure.
            BackStackHolder supportFragmentManager = new BackStackHolder(reportDetailFragment.getContext() instanceof AbstractActivity ? ((AbstractActivity) reportDetailFragment.getContext()).getSupportFragmentManager() : ((MainActivity) reportDetailFragment.getContext()).getSupportFragmentManager());
            FragmentTransaction fragmentTransaction = new FragmentTransaction(supportFragmentManager);
            fragmentTransaction.setCustomAnimations(AppUtils.getEnterAnimation(reportDetailFragment.getContext()), AppUtils.getExitAnimation(reportDetailFragment.getContext()), 0, 0);
            fragmentTransaction.addOperation(R.id.report_all_frame, reportStatusFragment, "ReportStatusFragment", 1);
            fragmentTransaction.commit(false);
            CallbackAdapter callback = new CallbackAdapter(this, (byte) 29);
            ReportController orCreateController = reportStatusFragment.controller;
            if (orCreateController == null) {
                orCreateController = new ReportController((byte) 14, false);
                reportStatusFragment.controller = orCreateController;
            }
            // The callback is set after the transaction is committed, so it is stored on the
            // controller that exists at that moment.
            orCreateController.secondary = callback;
        } catch (Exception ignored) {
        }
    }

    /**
     * Switches the progress bar to the download drawable, hides the image, marks the downloader
     * for this context and language as downloading, and posts a DownloadCheckEvent carrying 2 on
     * the default bus.
     */
    @Override
    public void onDownloadStarted() {
        ProgressBar progressBar = (ProgressBar) this.primary;
        DownloadItem downloadItem = (DownloadItem) ((MultiClickListener) this.owner).third;
        progressBar.setProgressDrawable(downloadItem.context.getDrawable(R.drawable.custom_progress_levels_download));
        ((ImageView) this.secondary).setVisibility(View.GONE);
        ResourceDownloader.getInstance(downloadItem.context, downloadItem.languageId).setDownloading(true);
        EventBus.getDefault().post(new DownloadCheckEvent(2));
    }

    @Override
    public void onComplete() {
    }

    // Writes the section as a single metadata sample once the timestamp offset is known.
    @Override
    public void consume(ParsableBytes data) {
        TimestampTracker adjuster = (TimestampTracker) this.secondary;
        long sampleTimeUs;
        synchronized (adjuster) {
            long lastUnadjustedUs = adjuster.lastUnadjustedTimestampUs;
            // The value -9223372036854775807 (Long.MIN_VALUE + 1) is treated here as an unknown
            // time. If the tracker has seen a timestamp, the sample time is that raw value plus
            // the offset, for example 90000 + 1000 = 91000. Otherwise it falls back to the first
            // sample timestamp.
            sampleTimeUs = lastUnadjustedUs != -9223372036854775807L ? lastUnadjustedUs + adjuster.timestampOffsetUs : adjuster.getFirstSampleTimestampUs();
        }
        TimestampTracker tracker = (TimestampTracker) this.secondary;
        long offsetUs;
        synchronized (tracker) {
            // The offset is read again under a separate lock. The two reads are therefore not one
            // atomic snapshot of the tracker.
            offsetUs = tracker.timestampOffsetUs;
        }
        // If either the sample time or the offset is still unknown, the section is dropped without
        // writing anything.
        if (sampleTimeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            TrackFormat format = (TrackFormat) this.primary;
            // The output's format is rewritten only when the offset differs from the one already
            // announced. This keeps the new subsample offset in effect before the sample that
            // follows is written.
            if (offsetUs != format.subsampleOffsetUs) {
                TrackFormatBuilder formatBuilder = format.buildUpon();
                formatBuilder.subsampleOffsetUs = offsetUs;
                TrackFormat updatedFormat = new TrackFormat(formatBuilder);
                this.primary = updatedFormat;
                ((SampleOutput) this.owner).setFormat(updatedFormat);
            }
            // The whole remaining section is written as one sample: the byte count just passed to
            // `sampleData` is reused as the metadata size, with flags 1 and offset 0.
            int size = data.bytesLeft();
            ((SampleOutput) this.owner).sampleData(size, data);
            ((SampleOutput) this.owner).sampleMetadata(sampleTimeUs, 1, size, 0, null);
        }
    }

    /**
     * Touch release runs the same handler as a click. The boolean it returns is discarded.
     */
    @Override
    public void onRelease(View view) {
        handleClick(view);
    }

    /**
     * Dispatches on `kind`, and every branch returns false. Kinds with no case of their own fall
     * through to the expandable exercise row in the default branch.
     */
    @Override
    public boolean handleClick(View view) {
        switch (this.kind) {
            // Only acts while the game is active, the current index is inside the game data and
            // the fragment allows an answer. The loop tests item i for type 16, but tests the
            // current item for type 14. Example with current index 2: if item 2 is type 14, it is
            // added to the correct items at i = 2. If item 2 is type 5 and item 3 is type 16, the
            // loop reaches i = 3 and plays the current item's sound before adding it to the
            // exception items.
            case 11: {
                RulesExceptionsGameFragment rulesExceptionsGameFragment = (RulesExceptionsGameFragment) this.owner;
                if (rulesExceptionsGameFragment.gameActive) {
                    if (rulesExceptionsGameFragment.currentIndex >= rulesExceptionsGameFragment.gameData.size()) {
                        return false;
                    }
                    if (rulesExceptionsGameFragment.canAnswer()) {
                        for (int i = rulesExceptionsGameFragment.currentIndex; i < rulesExceptionsGameFragment.gameData.size(); i++) {
                            if (((AlphabetRuleItem) rulesExceptionsGameFragment.gameData.get(i)).typeId == 16) {
                                String soundName = ((AlphabetRuleItem) rulesExceptionsGameFragment.gameData.get(rulesExceptionsGameFragment.currentIndex)).soundName;
                                String ruleKey = ((AlphabetRuleItem) rulesExceptionsGameFragment.gameData.get(rulesExceptionsGameFragment.currentIndex)).ruleKey;
                                rulesExceptionsGameFragment.playSound(soundName, ruleKey, 2);
                                rulesExceptionsGameFragment.addToExceptionItems(rulesExceptionsGameFragment.exceptionButton, (RulesListAdapter) this.primary);
                                rulesExceptionsGameFragment.playCurrentRuleAudio();
                                return false;
                            }
                            if (((AlphabetRuleItem) rulesExceptionsGameFragment.gameData.get(rulesExceptionsGameFragment.currentIndex)).typeId == 14) {
                                rulesExceptionsGameFragment.addToCorrectItems(rulesExceptionsGameFragment.ruleButton, (RulesListAdapter) this.secondary);
                                return false;
                            }
                        }
                    }
                    return false;
                }
                return false;
            }
            // Toggles the word's id in the adapter's favourite set. The icon is switched and the
            // header view is told to add or remove the id under category 3. Membership is checked
            // before the change, so a second click undoes the first.
            case 13: {
                ImageView favouriteIcon = ((ExpandableHost) this.secondary).favouriteIcon;
                SearchResultsAdapter searchResultsAdapter = (SearchResultsAdapter) ((AdapterHolder) this.owner).adapter;
                if (searchResultsAdapter.favouriteIds.contains(((WordItem) this.primary).id)) {
                    searchResultsAdapter.favouriteIds.remove(((WordItem) this.primary).id);
                    favouriteIcon.setImageResource(2131232135);
                    searchResultsAdapter.headerView.removeFavourite(3, ((WordItem) this.primary).id);
                } else {
                    searchResultsAdapter.favouriteIds.add(((WordItem) this.primary).id);
                    favouriteIcon.setImageResource(2131232136);
                    searchResultsAdapter.headerView.addFavourite(3, ((WordItem) this.primary).id);
                }
                return false;
            }
            // Removing a favourite is always allowed. Adding one is refused with a dialog when the
            // search fragment exists and `maxItems <= selectedCount + extraCount`: with a maximum
            // of 10, 8 selected and 2 extra, 10 <= 10 blocks the addition. Afterwards the
            // fragment's count and the select-all box are brought in line with the set.
            case 14: {
                View view2 = ((PhraseViewHolder) this.secondary).favouriteIcon;
                SearchResultsAdapter searchResultsAdapter2 = (SearchResultsAdapter) this.owner;
                Activity2 activity = searchResultsAdapter2.language;
                if (searchResultsAdapter2.favouriteIds.contains(((GameItem) this.primary).id)) {
                    view2.setSelected(false);
                    searchResultsAdapter2.favouriteIds.remove(((GameItem) this.primary).id);
                } else {
                    // Assumes the adapter's language object is a MainActivity. The favourites
                    // fragment is found by the tag "fav_search_frag", and a missing fragment means
                    // no limit is applied.
                    ChallengeScreen fragmentByTag = (ChallengeScreen) ((MainActivity) activity).getSupportFragmentManager().findFragmentByTag("fav_search_frag");
                    FavouritesSearchFragment searchFragment = fragmentByTag != null ? (FavouritesSearchFragment) fragmentByTag : null;
                    if (searchFragment != null && searchFragment.maxItems <= searchFragment.selectedCount + searchFragment.extraCount) {
                        new AlertDialogBuilder().show(activity, "Add exception", "Too many items");
                    } else {
                        view2.setSelected(true);
                        searchResultsAdapter2.favouriteIds.add(((GameItem) this.primary).id);
                    }
                }
                // Looked up again after the toggle, so `selectedCount` is refreshed even when the
                // add was refused.
                ChallengeScreen fragmentByTag2 = (ChallengeScreen) ((MainActivity) activity).getSupportFragmentManager().findFragmentByTag("fav_search_frag");
                if (fragmentByTag2 != null) {
                    ((FavouritesSearchFragment) fragmentByTag2).selectedCount = searchResultsAdapter2.favouriteIds.size();
                }
                LevelStateHandler levelsLocalNotificationFragmentsHolder = (LevelStateHandler) searchResultsAdapter2.pendingObject;
                if (levelsLocalNotificationFragmentsHolder != null) {
                    ArrayList objectArrayList = searchResultsAdapter2.items;
                    // Checked only when every listed item is a favourite.
                    boolean allSelected = false;
                    if (objectArrayList != null && !objectArrayList.isEmpty()
                            && searchResultsAdapter2.favouriteIds != null && !searchResultsAdapter2.favouriteIds.isEmpty()) {
                        allSelected = true;
                        for (Object entry : objectArrayList) {
                            if (!searchResultsAdapter2.favouriteIds.contains(((GameItem) entry).id)) {
                                allSelected = false;
                                break;
                            }
                        }
                    }
                    ListFragment hashFavouritesSearchFragment = (ListFragment) levelsLocalNotificationFragmentsHolder.target;
                    hashFavouritesSearchFragment.updatingSelection = false;
                    hashFavouritesSearchFragment.selectAllBox.setChecked(allSelected);
                    // The label text follows the same flag as the box, so both show whether every
                    // listed item is now a favourite.
                    hashFavouritesSearchFragment.selectAllLabel.setText(hashFavouritesSearchFragment.getString(allSelected ? R.string.h_f_d_a_s : R.string.h_f_s_a_s));
                }
                searchResultsAdapter2.updateFavouriteWordCount();
                return false;
            }
            // Builds a confirmation dialog for revoking a family member. The member's name goes
            // into the message, and "#000000" in the message is replaced by the store fragment's
            // accent colour. The adapter position is captured at click time and handed to the
            // revoke action. Nothing happens when the adapter has no holder.
            case 17: {
                Holder holder = (Holder) (((LevelListAdapter) this.owner).holder);
                if (holder != null) {
                    FamilyMember member = (FamilyMember) this.primary;
                    int adapterPosition = ((RecyclerView.ViewHolder) this.secondary).getBindingAdapterPosition();
                    ConfirmDialog alertConfirmationDialog = new ConfirmDialog((Context) holder.context);
                    alertConfirmationDialog.setTexts(((Context) holder.context).getResources().getString(R.string.store_courses_d_rem_title),
                            ((Context) holder.context).getResources().getString(R.string.store_courses_d_add_revoke, member.name).replace("#000000", ((StoreFragment) holder.fragment).accentColor),
                            ((Context) holder.context).getResources().getString(R.string.store_courses_family_revoke),
                            ((Context) holder.context).getResources().getString(R.string.store_courses_d_add_cancel), false);
                    alertConfirmationDialog.setOnConfirmListener(new RevokeMemberAction(holder, (Context) holder.context, member, (LevelListAdapter) holder.adapter, adapterPosition));
                }
                return false;
            }
            // The action starts only when the button's alpha is exactly 1.0. Any dimmed alpha
            // makes the click a no-op.
            case 25: {
                if (((ActionPanel) this.owner).actionButton.getAlpha() == 1.0f) {
                    ((ActionPanel) this.owner).startAction((Context) this.primary, 1, 2, 4, (String[]) this.secondary);
                }
                return false;
            }
            // Single-choice selection: the checkbox is toggled, then only the item at the holder's
            // absolute position is marked checked and every other item is cleared. If the position
            // is RecyclerView.NO_POSITION (-1), every item ends unchecked and `selectedIndex`
            // keeps its old value. The whole list is then redrawn and the fragment is notified.
            case 26: {
                ((CheckBox) this.primary).toggle();
                SelectionCallback batterySwitchPresenter = (SelectionCallback) ((ReviewAdapter) this.owner).presenter;
                if (batterySwitchPresenter != null) {
                    SelectionHandler batterySwitchView = (SelectionHandler) batterySwitchPresenter.target;
                    int adapterPosition = ((BatteryHolder) this.secondary).getAbsoluteAdapterPosition();
                    ReviewMaterialsFragment reviewMaterialsFragment = (ReviewMaterialsFragment) batterySwitchView.fragment;
                    for (int i2 = 0; i2 < reviewMaterialsFragment.items.size(); i2++) {
                        ((BatteryItem) reviewMaterialsFragment.items.get(i2)).checked = i2 == adapterPosition;
                        if (i2 == adapterPosition) {
                            reviewMaterialsFragment.selectedIndex = i2;
                        }
                    }
                    ((ReviewAdapter) batterySwitchView.adapter).notifyDataSetChanged();
                    reviewMaterialsFragment.onSelectionChanged();
                }
                return false;
            }
            // Flips the checkbox and the entry's `selected` flag to the same new value. The rules
            // below are then applied: types 19 and 20 exclude each other and 22; 22 excludes 47,
            // 33, 19, 20 and 26; 26 excludes 22; 33 excludes 22 and 47; and 47 excludes 22 and 33.
            // No type excludes itself, so the toggled entry keeps its state. Example: turning on a
            // 33 while a 47 is selected clears the 47 and redraws its row.
            case 27: {
                GameEntry wrapper = (GameEntry) this.primary;
                byte index = wrapper.type;
                GameViewHolder itemViewHolder = (GameViewHolder) this.secondary;
                itemViewHolder.checkBox.setChecked(wrapper.selected = !itemViewHolder.checkBox.isChecked());
                GameListAdapter listGames = (GameListAdapter) this.owner;
                // Deselects the games that cannot be combined with the toggled one.
                for (int b2 = 0; b2 < listGames.games.size(); b2++) {
                    // The rules run on every click, even one that just deselected the toggled
                    // entry, and they only ever clear other entries. Types without a case are
                    // never cleared by this loop.
                    if (((GameEntry) listGames.games.get(b2)).selected) {
                        switch (index) {
                            case 19:
                            case 20: {
                                int otherType = index == 19 ? 20 : 19;
                                if (((GameEntry) listGames.games.get(b2)).type == otherType || ((GameEntry) listGames.games.get(b2)).type == 22) {
                                    ((GameEntry) listGames.games.get(b2)).selected = false;
                                    listGames.notifyItemChanged(b2, listGames.games.get(b2));
                                    break;
                                }
                                break;
                            }
                            case 22:
                                if (((GameEntry) listGames.games.get(b2)).type == 47 || ((GameEntry) listGames.games.get(b2)).type == 33 || ((GameEntry) listGames.games.get(b2)).type == 19 || ((GameEntry) listGames.games.get(b2)).type == 20 || ((GameEntry) listGames.games.get(b2)).type == 26) {
                                    ((GameEntry) listGames.games.get(b2)).selected = false;
                                    listGames.notifyItemChanged(b2, listGames.games.get(b2));
                                    break;
                                }
                                break;
                            case 26:
                                if (((GameEntry) listGames.games.get(b2)).type == 22) {
                                    ((GameEntry) listGames.games.get(b2)).selected = false;
                                    listGames.notifyItemChanged(b2, listGames.games.get(b2));
                                    break;
                                }
                                break;
                            case 33:
                                if (((GameEntry) listGames.games.get(b2)).type == 22 || ((GameEntry) listGames.games.get(b2)).type == 47) {
                                    ((GameEntry) listGames.games.get(b2)).selected = false;
                                    listGames.notifyItemChanged(b2, listGames.games.get(b2));
                                    break;
                                }
                                break;
                            case 47:
                                if (((GameEntry) listGames.games.get(b2)).type == 22 || ((GameEntry) listGames.games.get(b2)).type == 33) {
                                    ((GameEntry) listGames.games.get(b2)).selected = false;
                                    listGames.notifyItemChanged(b2, listGames.games.get(b2));
                                    break;
                                }
                                break;
                        }
                    }
                }
                // In mode 8 the listener receives the entry id. In every other mode it receives
                // the entry's type.
                if (listGames.listener != null) {
                    if (listGames.mode == 8) {
                        listGames.listener.onGameSelected(wrapper.id);
                    } else {
                        listGames.listener.onGameSelected(index);
                    }
                }
                // Fades the row over 250 ms: to full opacity when the entry is selected, and to
                // 0.6 when it is not.
                float alpha = 1.0f;
                if (itemViewHolder.itemView != null) {
                    View teacherContainer = itemViewHolder.itemView;
                    if (!wrapper.selected) {
                        alpha = 0.6f;
                    }
                    teacherContainer.animate().alpha(alpha).setDuration(250L).start();
                }
                return false;
            }
            // Expands or collapses an exercise row. `containerExpanded` is the row's state after
            // the click. When the row has no expandable layout, the adapter expands it directly
            // and it counts as expanded. A layout with no child keeps its state, but its opposite
            // is still used to decide whether to scroll.
            default: {
                ExercisesAdapter exercisesAdapter = (ExercisesAdapter) this.owner;
                View container = (View) (this.primary);
                ExpandableContainer expandableRelativeLayout = container.findViewById(R.id.expendableRelative);
                ExercisesHolder exercisesHolder = (ExercisesHolder) (this.secondary);
                boolean containerExpanded = exercisesHolder.expanded;
                if (expandableRelativeLayout != null) {
                    containerExpanded = !expandableRelativeLayout.expanded;
                    if (expandableRelativeLayout.getChildAt(0) != null) {
                        expandableRelativeLayout.toggleState();
                        // `toggleState` flips the flag first, so the expand or collapse call here
                        // matches the new state.
                        if (expandableRelativeLayout.expanded)
                            expandableRelativeLayout.expand();
                        else
                            expandableRelativeLayout.collapse();
                    }
                    exercisesHolder.expanded = expandableRelativeLayout.expanded;
                } else {
                    exercisesAdapter.expandItem(container, exercisesHolder, true);
                    containerExpanded = true;
                }
                // Only a row that ends expanded scrolls the adapter's scroll view to the row's
                // top, over 400 ms with a kind 1 easing interpolator.
                if (containerExpanded) {
                    exercisesAdapter.scrollTarget = container.getTop();
                    ObjectAnimator animator = ObjectAnimator.ofInt(exercisesAdapter.scrollView, "scrollY", exercisesAdapter.scrollTarget);
                    animator.setInterpolator(new EaseInterpolator((byte) 1));
                    animator.setDuration(400L);
                    animator.start();
                }
                return false;
            }
        }
    }

    /**
     * Passes the message unchanged to the handler stored in `secondary`.
     */
    @Override
    public void onMessage(String str) {
        ((MessageHandler) this.secondary).onMessage(str);
    }

    /**
     * Runs after a purchase succeeds. It restores the button's opacity and resets the saved
     * timestamp to 0. It then stores the banner's level id under "pref_placement_level_ready" when
     * preferences and an editor are available, moves the banner through states 2 and then 3, and
     * refreshes it.
     */
    @Override
    public void handleResult(PurchaseResult result) {
        RowData rowData = (RowData) ((PromoTask) this.owner).rowData;
        View view = (View) this.primary;
        if (view != null) {
            view.setAlpha(1.0f);
        }
        AppPreferences.saveTimestamp(((BannerPromoFragment) rowData.banner).getContext(), 0L);
        BannerPromoFragment viewBannerPromo = (BannerPromoFragment) rowData.banner;
        Activity2 context = (Activity2) viewBannerPromo.getActivity();
        int levelId = viewBannerPromo.levelId;
        SharedPreferences sp = AppPreferences.getPreferences(context);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                editor.putInt("pref_placement_level_ready", levelId);
                editor.apply();
            }
        }
        viewBannerPromo.updateState(2);
        viewBannerPromo.updateState(3);
        viewBannerPromo.refresh();
    }

    /**
     * Restores the view's opacity. The progress task is dismissed only while the banner fragment
     * still has a context.
     */
    @Override
    public void onErrorResult(RequestError error) {
        View view = (View) this.primary;
        if (view != null) {
            view.setAlpha(1.0f);
        }
        Context context = ((BannerPromoFragment) ((RowData) ((PromoTask) this.owner).rowData).banner).getContext();
        if (context != null) {
            ((GcTask) this.secondary).dismiss();
        }
    }

    /**
     * Replaces any earlier arguments. Once a factory is set, `queryCursor` runs through
     * `rawQueryWithFactory`, and the factory supplies the bound values in place of selection
     * arguments.
     */
    public void setArgs(Object... objArr) {
        owner = new QueryArgsFactory(objArr, (byte) 1);
    }

    /**
     * When an error is given, the failure is logged with the query path and the event registration
     * for that query is removed. Otherwise the listen completion runs inside a transaction: by tag
     * when one was found at construction, and by the query's path when it was not.
     */
    public List fetchListenResults(ListenError error) {
        ReportDataSource downloadReportTask = (ReportDataSource) this.owner;
        TransactionRunner runner = downloadReportTask.transactionRunner;
        ListenView data = (ListenView) this.primary;
        if (error != null) {
            downloadReportTask.logger.warn("Listen at " + data.query.path + " failed: " + error.toString());
            return downloadReportTask.removeEventRegistration(data.query, null, error);
        } else {
            ListenQuery query = data.query;
            QueryTag tag = (QueryTag) this.secondary;
            if (tag != null) {
                return (List) runner.runInTransaction(new ListenCompleteTask(downloadReportTask, tag, (byte) 2));
            }
            return (List) runner.runInTransaction(new ListenCompleteTask(downloadReportTask, query.path, (byte) 1));
        }
    }

    /**
     * Converts the sign-in result into a token of type "Bearer" built from its refresh token,
     * access token and expiry. It then requests the profile with the grant type "password", a
     * false flag and the stored callback.
     */
    @Override
    public void onSignInResult(AuthResult authResult) {
        TokenResult tokenResult = (TokenResult) authResult;
        AuthToken token = new AuthToken(tokenResult.refreshToken, tokenResult.accessToken, Long.valueOf(tokenResult.expiresIn), "Bearer");
        SignInCallback callback = (SignInCallback) this.primary;
        Boolean flag = Boolean.FALSE;
        ((LevelStateHandler) this.owner).requestProfile(token, null, "password", flag, null, callback, null);
    }

    /**
     * Links one output of a surface node. The output info is built from the input's resolution and
     * the entry's crop, rotation and mirroring settings, and includes the camera only when the
     * input has a camera transform. This must run on the main thread, on an output that is not
     * closed and has never been linked. The link flag is set before the surface is obtained
     * asynchronously, so a second call fails even while the first is still pending.
     */
    public void linkConsumer(SurfaceLink input, Map.Entry entry) {
        SurfaceLink output = (SurfaceLink) entry.getValue();
        Objects.toString(output);
        LogGate.isLoggable(3, "SurfaceProcessorNode");
        Size resolution = input.streamSpec.resolution;
        Rect cropRect = ((OutputConfig) entry.getKey()).cropRect;
        CameraHandle camera = input.hasCameraTransform ? (CameraHandle) this.secondary : null;
        int rotationDegrees = ((OutputConfig) entry.getKey()).rotationDegrees;
        boolean mirroring = ((OutputConfig) entry.getKey()).mirroring;
        SurfaceOutputInfo outputInfo = new SurfaceOutputInfo(resolution, cropRect, camera, rotationDegrees, mirroring);
        int format = ((OutputConfig) entry.getKey()).format;
        ThreadChecks.checkMainThread();
        output.checkNotClosed();
        StateChecks.checkState("Consumer can only be linked once.", !output.consumerLinked);
        output.consumerLinked = true;
        SettableSurface settableSurface = output.settableSurface;
        // When the output's surface is ready, the factory turns it into an output surface on the
        // main-thread executor. The result or failure is then passed to a kind 28 consumer holding
        // this instance and the output.
        ChainedFuture future = FutureChains.transformAsync(settableSurface.getSurface(), new OutputSurfaceFactory(output, settableSurface, format, outputInfo, null), CameraExecutors.mainThreadExecutor());
        ResultConsumer callback = new ResultConsumer((byte) 28, this, output, false);
        ScheduledExecutorService executor = CameraExecutors.mainThreadExecutor();
        future.addListener(new FutureCallbackRunner(future, callback, (byte) 0), executor);
    }

    /**
     * Must run before `consume`, which reads the tracker and the output from these slots. It
     * stores the tracker, opens one track of type 5 under a newly generated id, and announces the
     * current format to that track.
     */
    @Override
    public void init(TimestampTracker timestampTracker, OutputSink outputSink, TrackIdSource idSource) {
        this.secondary = timestampTracker;
        idSource.generateNewId();
        idSource.checkInitialized();
        SampleOutput output = outputSink.track(idSource.trackId, 5);
        this.owner = output;
        output.setFormat((TrackFormat) this.primary);
    }

    /**
     * Opens one type 3 track per caption format in `primary` and stores it at the same index in
     * `secondary`, an array the kind 15 constructor sized to match the list. Only the MIME types
     * application/cea-608 and application/cea-708 pass the argument check. A format without an id
     * takes the id source's current format id. Language, selection flags, accessibility channel
     * and initialization data are copied from the source format.
     */
    public void createCaptionTracks(OutputSink outputSink, TrackIdSource idSource) {
        SampleOutput[] outputs = (SampleOutput[]) this.secondary;
        for (int i = 0; i < outputs.length; i++) {
            idSource.generateNewId();
            idSource.checkInitialized();
            SampleOutput track = outputSink.track(idSource.trackId, 3);
            TrackFormat captionFormat = (TrackFormat) ((List) this.primary).get(i);
            String sampleMimeType = captionFormat.sampleMimeType;
            boolean z = "application/cea-608".equals(sampleMimeType) || "application/cea-708".equals(sampleMimeType);
            Checks.checkArgument(z, "Invalid closed caption MIME type provided: %s", sampleMimeType);
            String str = captionFormat.id;
            if (str == null) {
                idSource.checkInitialized();
                str = idSource.formatId;
            }
            TrackFormatBuilder formatBuilder = new TrackFormatBuilder();
            formatBuilder.id = str;
            formatBuilder.containerMimeType = MimeUtils.normalize("video/mp2t");
            formatBuilder.sampleMimeType = MimeUtils.normalize(sampleMimeType);
            formatBuilder.selectionFlags = captionFormat.selectionFlags;
            formatBuilder.language = captionFormat.language;
            formatBuilder.accessibilityChannel = captionFormat.accessibilityChannel;
            formatBuilder.initializationData = captionFormat.initializationData;
            track.setFormat(new TrackFormat(formatBuilder));
            outputs[i] = track;
        }
    }

    /**
     * Kind 3 dismisses the progress task. When the error has a non-empty message, it reports the
     * error to the store fragment and then shows the message in a dialog. Every other kind
     * dismisses the task and clears the promo-code loading state if a controller and view exist.
     * It shows the unexpected-error toast only if the context in the weak reference is still
     * alive.
     */
    @Override
    public void onPurchasesUpdated(PurchaseError error) {
        switch (this.kind) {
            case 3: {
                ((GcTask) this.primary).dismiss();
                String message = error.getMessage();
                MixedTaskHandler inAppPurchase = (MixedTaskHandler) this.owner;
                if (message != null && !message.isEmpty()) {
                    StoreFragment fragment = (StoreFragment) inAppPurchase.fragment;
                    AppUtils.handleFragmentError(fragment.getActivity(), fragment);
                }
                error.getMessage();
                Objects.toString(error.getCause() != null ? error.getCause() : "");
                if (message != null && !message.isEmpty()) {
                    Context context = (Context) this.secondary;
                    new AlertDialogBuilder().show(context, context.getResources().getString(R.string.dialog_wrong_title), message);
                }
                return;
            }
            default: {
                Reference weakReference = (WeakReference) this.secondary;
                ((GcTask) this.primary).dismiss();
                ReportController promoCodeController = ((BaseReportFragment) ((ReportRequest) this.owner).fragment).controller;
                if (promoCodeController != null) {
                    PromoCodeView promoCodeInterface = (PromoCodeView) promoCodeController.primary;
                    if (promoCodeInterface != null) {
                        promoCodeInterface.setLoading(false);
                    }
                }
                if (weakReference.get() != null) {
                    AppUtils.showToast((Context) weakReference.get(), ((Context) weakReference.get()).getResources().getString(R.string.promo_code_result_unexpected_error_code));
                }
                return;
            }
        }
    }

    /**
     * Stops the refresh spinner and clears the loading flag whatever the result. Only the value 2
     * passes silently, and every other result shows the unexpected-error toast.
     */
    @Override
    public void onResult(int result) {
        ReportFragment reportStatusFragment = (ReportFragment) this.owner;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.primary;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        reportStatusFragment.isLoading = false;
        if (result == 2) {
            return;
        }
        AppUtils.showToast(reportStatusFragment.getContext(), reportStatusFragment.getResources().getString(R.string.promo_code_result_unexpected_error_code));
    }

    /**
     * Shows the report only when both "report" and "status_history" are present and not JSON null,
     * and writes the full response into the fragment's arguments under "reportDetail". Any other
     * response stops loading and shows the error toast.
     */
    @Override
    public void onResponse(JSONObject response) {
        ReportFragment reportStatusFragment = (ReportFragment) this.owner;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.primary;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        reportStatusFragment.isLoading = false;
        if (!response.isNull("report") && !response.isNull("status_history")) {
            reportStatusFragment.showReport((View) this.secondary, response.toString());
            if (reportStatusFragment.getArguments() != null) {
                reportStatusFragment.getArguments().putString("reportDetail", response.toString());
                return;
            }
            return;
        }
        AppUtils.showToast(reportStatusFragment.getContext(), reportStatusFragment.getResources().getString(R.string.promo_code_result_unexpected_error_code));
    }

    /**
     * Request target is the URI path plus "?query" when a query exists. The Host value includes
     * ":port" only when the URI gives an explicit port, since getPort returns -1 otherwise. The
     * five fixed headers go in first and custom headers are added after them. A custom header
     * whose name exactly matches a fixed one is skipped, so it cannot override it. Each header
     * becomes "Name: value\r\n", and a final "\r\n" ends the request.
     */
    public byte[] buildHandshakeRequest() {
        HashMap headers = (HashMap) this.owner;
        URI uri = (URI) this.primary;
        String path = uri.getPath();
        StringBuilder path2 = Errors.builderOf(path);
        String stringBuilder2 = path2.append(uri.getQuery() == null ? "" : "?" + uri.getQuery()).toString();
        String string;
        if (uri.getPort() == -1) {
            string = uri.getHost();
        } else {
            string = uri.getHost() + ":" + uri.getPort();
        }
        LinkedHashMap map = new LinkedHashMap();
        map.put("Host", string);
        map.put("Upgrade", "websocket");
        map.put("Connection", "Upgrade");
        map.put("Sec-WebSocket-Version", "13");
        map.put("Sec-WebSocket-Key", (String) this.secondary);
        Iterator it = headers.keySet().iterator();
        while (it.hasNext()) {
            String string3 = (String) it.next();
            if (!map.containsKey(string3)) {
                map.put(string3, (String) headers.get(string3));
            }
        }
        StringBuilder builder = new StringBuilder(Events.join("GET ", stringBuilder2, " HTTP/1.1\r\n"));
        Iterator it2 = map.keySet().iterator();
        String str = new String();
        while (it2.hasNext()) {
            String key = (String) it2.next();
            StringBuilder o2 = AnalyticsLogger.startBuilder(str, key, ": ");
            str = Events.appendAll(o2, (String) map.get(key), "\r\n");
        }
        String replace = builder.append(str).toString().concat("\r\n");
        // Encoded with the platform default charset. The bytes are then copied into a second array
        // of the same length, which is the one returned.
        byte[] bytes = replace.getBytes(Charset.defaultCharset());
        byte[] updatedBytes = new byte[bytes.length];
        System.arraycopy(bytes, 0, updatedBytes, 0, bytes.length);
        return updatedBytes;
    }

    /**
     * Scans the option pairs in order and compares keys by identity (==), not equals. The first
     * match's value is returned, and when no pair matches the key's default value is returned. An
     * empty options array therefore yields the default.
     */
    public Object getOption(OptionKey key) {
        int i = 0;
        Object[] option;
        while (true) {
            Object[][] options = (Object[][]) this.owner;
            if (i >= options.length) {
                return key.defaultValue;
            }
            option = options[i];
            if (key == option[0]) {
                break;
            }
            i++;
        }
        return option[1];
    }

    /**
     * Builds the path by recursing up the parent chain and appending each key. A root with a null
     * key contributes the empty path. Example: root, then "a", then "b" gives the empty path
     * extended by a and then by b.
     */
    public NodePath getPath() {
        WebSocketClient parent = (WebSocketClient) this.secondary;
        ChildKey key = (ChildKey) this.primary;
        if (parent != null) {
            return parent.getPath().child(key);
        }
        if (key != null) {
            return new NodePath(key);
        }
        return NodePath.EMPTY;
    }

    /**
     * Kind 0 prints the address list, the attributes and the nested option arrays. Kind 20 prints
     * the node's key, or "<anon>" when the key is null, followed by a tab-indented description of
     * its subtree. Every other kind uses Object's form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                GcTask helper = ToStringHelpers.of(this);
                helper.add((List) this.primary, "addrs");
                helper.add((ResolverAttributes) this.secondary, "attrs");
                helper.add(Arrays.deepToString((Object[][]) this.owner), "customOptions");
                return helper.toString();
            }
            case 20: {
                ChildKey currentView = (ChildKey) this.primary;
                String viewName = currentView == null ? "<anon>" : currentView.name;
                StringBuilder b = AnalyticsLogger.startBuilder("", viewName, "\n");
                DebugTree subtree = (DebugTree) this.owner;
                return b.append(subtree.describe("\t")).toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Passes each row to the consumer and returns how many rows were visited. The cursor is closed
     * by try-with-resources even if the consumer throws.
     */
    public int forEachRow(RowConsumer consumer) {
        int count = 0;
        try (Cursor cursor = queryCursor()) {
            while (cursor.moveToNext()) {
                count++;
                consumer.accept(cursor);
            }
        }
        return count;
    }

    public Cursor queryCursor() {
        String sql = (String) this.secondary;
        QueryArgsFactory factory = (QueryArgsFactory) this.owner;
        SQLiteDatabase db = (SQLiteDatabase) this.primary;
        if (factory != null) {
            return db.rawQueryWithFactory(factory, sql, null, null);
        }
        return db.rawQuery(sql, null);
    }

    /**
     * Walks the path one key at a time and creates a fresh wrapper for each step. A missing child
     * gets a new DebugTree that is not put into its parent here. `pruneEmptyNodes` attaches such a
     * node later, once it has a value or children.
     */
    public WebSocketClient descendTo(NodePath path) {
        WebSocketClient current = this;
        ChildKey key = path.getFront();
        while (key != null) {
            DebugTree tree = (DebugTree) current.owner;
            DebugTree child = tree.children.containsKey(key) ? (DebugTree) tree.children.get(key) : new DebugTree();
            current = new WebSocketClient(key, current, child);
            path = path.popFront();
            key = path.getFront();
        }
        return current;
    }

    /**
     * Pre-order traversal: this node is visited first when requested, then every descendant. The
     * children are copied to an array first, so changes the visitor makes to this node's child map
     * do not affect the iteration in progress.
     */
    public void dispatchToSubtree(ChallengeHolder operation, boolean applyLocally) {
        if (applyLocally) {
            ((TreeVisitor) operation.visitor).visitTree(this);
        }
        Object[] nodeNames = ((DebugTree) this.owner).children.entrySet().toArray();
        for (int i = 0; i < nodeNames.length; i++) {
            Map.Entry entry = (Map.Entry) nodeNames[i];
            new WebSocketClient((ChildKey) entry.getKey(), this, (DebugTree) entry.getValue()).dispatchToSubtree(operation, true);
        }
    }

    /**
     * Repairs the chain upward from this node. An empty node that is still in its parent is
     * removed. A non-empty node that is missing from its parent is added. After either change the
     * parent is checked in turn, and the walk stops when no change is needed or at a node with no
     * parent.
     */
    public void pruneEmptyNodes() {
        DebugTree currentLevel = (DebugTree) this.owner;
        WebSocketClient parent = (WebSocketClient) this.secondary;
        if (parent != null) {
            ChildKey currentViewKey = (ChildKey) this.primary;
            DebugTree parentLevel = (DebugTree) parent.owner;
            byte nodeIsEmpty = 0;
            if (currentLevel.value == null && currentLevel.children.isEmpty()) {
                nodeIsEmpty = 1;
            }
            boolean mapContainsCurrentView2 = parentLevel.children.containsKey(currentViewKey);
            if (nodeIsEmpty != 0 && mapContainsCurrentView2) {
                // An empty node (no value and no children) is dropped from its parent.
                parentLevel.children.remove(currentViewKey);
                parent.pruneEmptyNodes();
            } else if (nodeIsEmpty == 0 && !mapContainsCurrentView2) {
                parentLevel.children.put(currentViewKey, currentLevel);
                parent.pruneEmptyNodes();
            }
        }
    }

    /**
     * Kind 12: the rows of the query (secondary, its SQL) in the database (primary), with the
     * key's text and scope bound to its arguments in that order (no key: all rows); each row as
     * the text of its first column.
     */
    public List query(QueryKey key) {
        String sql = (String) this.secondary;
        int argCount = 0;
        // Counts every '?' character in the SQL text as one bind argument, including any that
        // appear inside quoted literals.
        for (int i = 0; i < sql.length(); i++) {
            if (sql.charAt(i) == '?') {
                argCount++;
            }
        }
        // No key means no values, so every placeholder gets an empty string.
        String[] values = key == null ? new String[0] : new String[]{key.text, key.scope};
        String[] args = new String[argCount];
        for (int i = 0; i < argCount; i++) {
            // Placeholders beyond the available values, and values that are null, are bound as "".
            // Example: three placeholders with text "a" and a null scope give the arguments "a",
            // "", "".
            args[i] = i < values.length && values[i] != null ? values[i] : "";
        }
        java.util.ArrayList rows = new java.util.ArrayList();
        try (android.database.Cursor cursor = ((SQLiteDatabase) this.primary).rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // Only column 0 of each row is read, as text. The cursor is closed by
                // try-with-resources when the loop ends or throws.
                rows.add(cursor.getString(0));
            }
        }
        return rows;
    }
}
