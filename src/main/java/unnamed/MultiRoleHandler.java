/*
 * A single handler whose behaviour is chosen by the kind byte fixed at construction, acting on
 * whatever object is stored in target. Each constructor sets kind and usually target, and each
 * callback method casts target to the type its role expects. Some methods switch on kind and have
 * default branches, while others ignore kind and assume one fixed target type. A target of the
 * wrong type therefore fails with ClassCastException when that method is called. The class also
 * holds a static week-start helper and a settings parser selector.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiRoleHandler implements ViewBoundsCallback, DigestUpdater, ViewClickCallback, LongClickHandler, TouchListener,
        ViewItemListener, LoadingDialogCallback, RefreshListener, PopupMenuCallback, ReportErrorListener, LifecycleCallback,
        LayoutCallback, LayoutPrepareCallback, DataResultListener {

    /**
     * Role selector read by the switch statements in onViewClick, onItemLongClick, onStart and
     * onRelease.
     */
    public final byte kind;
    /**
     * Object the active role works on; its runtime type must match the cast used by whichever
     * method is called.
     */
    public Object target;

    /**
     * Kind 3 takes origin's target as a List and shares the same reference, because assignment
     * does not copy the list.
     */
    public MultiRoleHandler(DelegatingCallback origin) {
        kind = 3;
        final java.util.List original = (java.util.List) origin.target;
        this.target = original;
    }

    public MultiRoleHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Style 24 wraps a MultiRoleCallback that points back at this handler in a CallbackRegistry;
     * style 26 gets the four-byte buffer that updateDigest reuses; any other style gets an empty
     * HashSet.
     */
    public MultiRoleHandler(byte style) {
        this.kind = style;
        switch (style) {
            case 24: {
                MultiRoleCallback delegate = new MultiRoleCallback(this, (byte) 7);
                this.target = new CallbackRegistry(delegate);
                break;
            }
            case 26: {
                // Four bytes hold exactly one int written by putInt.
                ByteBuffer buffer = ByteBuffer.allocate(4);
                this.target = buffer;
                break;
            }
            default: {
                HashSet<Object> keys = new HashSet<>();
                this.target = keys;
                break;
            }
        }
    }

    public MultiRoleHandler(byte variant, boolean marker) {
        this.kind = variant;
    }

    public MultiRoleHandler(ReportTask host, int position) {
        kind = 6;
        this.target = host;
    }

    @Override
    public void onViewClick(View view) {
        // Kind 7 starts a DelayCalculator on the card's anchor view for the item key; kind 11
        // opens the game; every other kind delegates to ActionButton.
        switch (kind) {
            case 7: {
                ItemCard host = (ItemCard) target;
                DelayCalculator timer = new DelayCalculator(host.getContext());
                timer.start(host.anchorView, 1, "r_",
                        host.item.key, 1.0f, 0L);
                break;
            }
            case 11: {
                GameMenuFragment ref = (GameMenuFragment) target;
                // The game opens only while the referenced activity is still reachable; otherwise
                // the click does nothing.
                if (ref.activityRef != null && ref.activityRef.get() != null) {
                    ((wpActivity) ref.activityRef.get())
                            .openGame(ref.gameId, true);
                }
                break;
            }
            default:
                ((ActionButton) target).handleClick();
                break;
        }
    }

    /**
     * Kind 19 stores the SharedPreferences as target and uses a marker file in the no-backup
     * directory to decide whether to wipe them.
     */
    public MultiRoleHandler(Context origin) {
        kind = 19;
        SharedPreferences store = origin.getSharedPreferences("com.google.android.gms.appid", 0);
        this.target = store;
        File noBackup = origin.getNoBackupFilesDir();
        File storeFile = new File(noBackup, "com.google.android.gms.appid-no-backup");
        // Once the marker exists, later constructions leave the store untouched.
        if (storeFile.exists()) {
            return;
        } else try {
            // createNewFile returns false if the file appeared in the meantime, and then nothing
            // is cleared; a fresh marker with a non-empty store clears every entry.
            if (storeFile.createNewFile()) {
                boolean empty;
                synchronized (this) {
                    empty = store.getAll().isEmpty();
                }
                if (empty) {
                    return;
                } else synchronized (this) {
                    // commit writes synchronously, so the store is empty before the constructor
                    // returns.
                    store.edit().clear().commit();
                }
            }
        } catch (IOException failure) {
            if (Log.isLoggable("FirebaseMessaging", 3) && failure.getMessage() != null) {
            }
        }
    }

    /**
     * Walks back to the most recent day matching referenceFirstDay, using ISO values Monday 1 to
     * Sunday 7. For example, with Wednesday (3) and Monday (1), (3-1+7)%7 is 2, so the Monday two
     * days earlier is returned. With Thursday (4) as reference, the offset is 6, giving the
     * previous Thursday. Out-of-range input is reported and returns null.
     */
    public static LocalDate getStartOfWeek(LocalDate date, int referenceFirstDay) {
        if (referenceFirstDay < 1 || referenceFirstDay > 7) {
            ErrorReporter.report("referenceFirstDay must be between 1 and 7");
            return null;
        }

        DayOfWeek referenceDay = DayOfWeek.of(referenceFirstDay);
        int todayValue = date.getDayOfWeek().getValue();
        int refValue = referenceDay.getValue();
        // Adding 7 keeps the left operand non-negative, so the remainder stays within 0 to 6, and
        // a date already on the reference day returns itself.
        int offset = (todayValue - refValue + 7) % 7;
        return date.minusDays(offset);
    }

    private void onIdle() {
    }

    @Override
    public void onResult(DataItem diff) {
    }

    @Override
    public void showDialog(String message, boolean cancelable) {
        // Acts only while the fragment is attached to an activity that is not finishing; the
        // loading indicator is skipped in compact mode.
        HostFragment host = (HostFragment) target;
        if (host.getActivity() != null && !host.getActivity().isFinishing()) {
            if (!AppUtils.isCompactMode(host.getActivity())) {
                ((HostActivity) host.getActivity()).showLoading();
            }
            new NoticeDialog(host.getActivity());
        }
    }

    @Override
    public void requestRefresh() {
        ((BaseFragment3) ((ReportTypeHelper) target).owner).dispatcher.showStep(27);
    }

    @Override
    public int getDecoratedStart(View view) {
        // Layout params must be RecyclerView.LayoutParams; the top margin is subtracted from e.H's
        // value, and getDecoratedEnd adds the bottom margin to e.B's value.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int anchor = androidx.recyclerview.widget.e.H(view);
        return anchor - params.topMargin;
    }

    @Override
    public void onItemSelected(View view, int position) {
        LetterGameFragment host = (LetterGameFragment) target;
        if (!host.inputEnabled) {
            return;
        }

        // position indexes both the list's children and shownLetters, so the two must be in the
        // same order.
        RecyclerView list = host.letterList;
        int index = position;
        View child = list.getChildAt(index);
        View itemRoot = list.getChildViewHolder(child).itemView;
        LinearLayout container = itemRoot.findViewById(R.id.letter_container);

        LetterItem word = (LetterItem) host.shownLetters.get(position);
        // Shown letters that are not checked ignore taps.
        if (!word.checked) {
            return;
        }

        // A targetIndex at or past the end means every target letter is already matched.
        if (host.targetIndex >= host.targetLetters.size()) {
            return;
        }
        // Only the first characters are compared, lower-cased, so "A" matches "apple"; empty text
        // would throw StringIndexOutOfBoundsException.
        char incomingLetter = word.text.toLowerCase().charAt(0);
        LetterItem pattern = (LetterItem) host.targetLetters.get(host.targetIndex);
        char expectedLetter = pattern.text.toLowerCase().charAt(0);

        if (incomingLetter == expectedLetter) {
            ((LetterItem) host.targetLetters.get(host.targetIndex)).checked = true;
            host.markLetter(container, (TextViewCustom) container.findViewById(R.id.letter_text), 1);

            host.targetIndex++;
            // Move on to the next target letter that is not matched yet; past the end when none is left.
            if (host.targetIndex < host.targetLetters.size()) {
                int scanner = host.targetIndex;
                // The -1 survives only if no unchecked target follows. For example, with targets
                // a, b (checked) and c, matching a sets the index to 1, and the scan skips b and
                // lands on 2.
                host.targetIndex = -1;
                while (scanner < host.targetLetters.size()) {
                    LetterItem candidate = (LetterItem) host.targetLetters.get(scanner);
                    if (!candidate.checked) {
                        host.targetIndex = scanner;
                        break;
                    }
                    scanner++;
                }
            }
            // When the scan found nothing, the index becomes the size, which the branch below
            // reads as completion.
            if (host.targetIndex == -1) {
                host.targetIndex = host.targetLetters.size();
            }

            host.updateProgress();
            host.countAnswer(1);

            if (host.targetIndex < host.targetLetters.size()) {
                // Once selections reach the number of shown letters without finishing, input is
                // locked, the answer is revealed and a scroll runs 700 ms later.
                host.selectionCount++;
                if (host.selectionCount >= host.shownLetters.size()) {
                    host.inputEnabled = false;
                    host.revealAnswer(host.solutionData);
                    // new Handler() binds to the calling thread's Looper, so this must run on a
                    // thread that has one, such as the UI thread.
                    Handler pause = new Handler();
                    pause.postDelayed(new ScrollToMatchRunnable(host, (byte) 1), 700L);
                }
            } else {
                // A reward is given only when no mistake cleared noMistakes during the round; the
                // round finishes either way.
                if (host.noMistakes == 1) host.rewardAnswer(host.answerItem, host.noMistakes);
                host.finishRound(107);
            }
        } else {
            // A wrong letter clears noMistakes so the final reward is skipped, then records the
            // mistake and flashes the item's background.
            host.noMistakes = 0;
            host.registerMistake(host.answerItem);
            host.flashBackground(2131230928, 2131230930,
                    container, true);
        }
    }

    // As a release listener (TouchListener) it takes the roles of onItemLongClick.
    @Override
    public void onRelease(View view) {
        onItemLongClick(view);
    }

    @Override
    public boolean onItemLongClick(View view) {
        // The result is false for every kind.
        switch (kind) {
            case 0: {
                // Dims the tapped view to half opacity and starts the purchase flow for productId;
                // the purchase listener keeps this handler and the view.
                PushOfferFragment host = (PushOfferFragment) target;
                view.setAlpha(0.5f);
                BillingManager billing = BillingManager.getInstance(host.getContext());
                billing.connectAndLaunch(host.getActivity(), host.productId);
                billing.setPurchaseListener(new MixedTaskHandler(this, view, (byte) 7));
                break;
            }
            case 1:
                ((LongClickItem) target).handleLongClick();
                break;
            case 2:
                ((LongClickItem) target).handleLongClick();
                break;
            case 9: {
                // Clearing speakListActive first makes later calls no-ops until it is set again.
                RulesLearnWordsFragment host = (RulesLearnWordsFragment) target;
                View list = host.speakListContainer;
                boolean available = host.speakListActive;
                if (list != null && available) {
                    host.speakListActive = false;

                    list.setVisibility(View.INVISIBLE);

                    ArrayList animators = new ArrayList<>();
                    ArrayList patterns = new ArrayList<>();
                    AnimationPreset pattern = new AnimationPreset((byte) 1);
                    pattern.duration = 300;
                    pattern.mode = 2;
                    if (!patterns.contains(pattern)) {
                        patterns.add(pattern);
                        animators.addAll(Arrays.asList(pattern.createAnimators(list)));
                    }
                    ArrayList delayed = new ArrayList<>();
                    ArrayList presets = new ArrayList<>();
                    AnimatorSet flow = new AnimatorSet();

                    flow.setStartDelay(0L);
                    presets.addAll(patterns);
                    delayed.addAll(animators);
                    // Rotation is reset and the pivot is centred on the measured size, so the
                    // preset animators start from an upright view around its centre; an unmeasured
                    // view gets a pivot of 0.
                    list.setRotation(0.0f);
                    list.setRotationY(0.0f);
                    list.setRotationX(0.0f);
                    list.setPivotX((float) list.getMeasuredWidth() / 2);
                    list.setPivotY((float) list.getMeasuredHeight() / 2);
                    // Every collected animator plays at once, with no start delay.
                    flow.playTogether(delayed);

                    flow.start();
                }
                break;
            }
            case 15: {
                BaseFragment3 host = (BaseFragment3) target;
                AppUtils.markSeen(host.getActivity(), host.screenKey);
                OnboardingDispatcher parent = host.dispatcher;
                if (parent != null)
                    parent.updateLayout();
                break;
            }
            // Deactivates the StateView now and runs DelayedAction 150 ms later on the calling
            // thread's Looper.
            default:
                ((StateView) target).setActive(false);
                new Handler().postDelayed(new DelayedAction(this, (byte) 20), 150L);
                break;
        }
        return false;
    }

    @Override
    public void onAttach() {
    }

    @Override
    public int getStartAfterPadding() {
        return ((androidx.recyclerview.widget.e) target).M();
    }

    @Override
    public void onPrepareLayout(DataItem recycler, LayoutState state, ItemSnapshot current, ItemSnapshot updated) {
        TaskQueue host = (TaskQueue) target;
        // The work is posted to the TaskQueue rather than run inline; only recycler and updated
        // are handed on.
        host.post(new DispatchRunnable2(this, recycler, updated, (byte) 21));
    }

    @Override
    public int getEndAfterPadding() {
        androidx.recyclerview.widget.e manager = (androidx.recyclerview.widget.e) target;
        return manager.getHeight() - manager.J();
    }

    @Override
    public void updateDigest(byte[] keyBlock, Object digestArgs, MessageDigest hasher) {
        // A null counter returns before anything reaches the hasher. Otherwise keyBlock is fed
        // first and then the int's four bytes in ByteBuffer's default big-endian order, so 258
        // adds 00 00 01 02.
        Integer counter = (Integer) digestArgs;
        int value;
        if (counter == null) return;
        hasher.update(keyBlock);

        ByteBuffer buffer = (ByteBuffer) target;
        // The buffer is shared by every call on this handler; locking keeps one caller's reset,
        // write and read from interleaving with another's.
        synchronized (buffer) {
            ((Buffer) buffer).position(0);
            value = counter.intValue();
            buffer.putInt(value);
            byte[] bytes = buffer.array();
            hasher.update(bytes);
        }
    }

    @Override
    public void showPopupMenu(ReportData entry) {
        // A new ReportTypeHelper is built on each call, and the context comes from the adapter's
        // weak reference.
        ReportTypeHelper host = new ReportTypeHelper((byte) 1);
        PopupAdapter adapter = (PopupAdapter) target;
        Context wrapper = adapter.contextRef.get();
        Context style = adapter.contextRef.get();
        host.show(style, AppUtils.getPopupStyle(wrapper), R.id.popup_menu_container, entry);
    }

    @Override
    public View getChildAt(int index) {
        return ((androidx.recyclerview.widget.e) target).x(index);
    }

    @Override
    public int getDecoratedEnd(View view) {
        RecyclerView.LayoutParams insets = (RecyclerView.LayoutParams) view.getLayoutParams();
        int margin = androidx.recyclerview.widget.e.B(view);
        return margin + insets.bottomMargin;
    }

    @Override
    public void onError(ReportException exception) {
        int errorKind = exception.response.code;
        ListenerBox container = (ListenerBox) ((ReportTask) target).callbackHolder.value;
        // The failure reaches the listener only when both the holder's box and its listener are
        // set; otherwise the error is dropped.
        if (container != null) {
            ReportListener listener = (ReportListener) container.listener;
            if (listener != null) {
                String message = exception.getMessage();
                listener.onFailure(1);
            }
        }
    }

    @Override
    public void onStart() {
        // Only kind 12 acts here; other kinds do nothing.
        switch (kind) {
            case 12:
                ((BaseFragment3) target).dispatcher.showStep(18);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRelease() {
        // Kind 12 advances a BaseFragment3's dispatcher, and every other kind assumes a
        // DetailScreen target.
        switch (kind) {
            case 12:
                ((BaseFragment3) target).dispatcher.next();
                break;
            default:
                ((DetailScreen) target).dispatcher.next();
                break;
        }
    }

    /**
     * Version 3 uses CompositeHandler, and any other version logs an error and falls back to
     * SharedHandler's defaults. A missing settings_version makes getInt throw JSONException.
     * Target must be a ClockProvider.
     */
    public SettingsData parseSettings(JSONObject payload) throws JSONException {
        SettingsParser parser;
        int version = payload.getInt("settings_version");
        if (version != 3) {
            Log.e("FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
            parser = new SharedHandler((byte) 9);
        } else {
            parser = new CompositeHandler((byte) 19);
        }
        ClockProvider scope = (ClockProvider) target;
        return parser.parse(scope, payload);
    }
}
