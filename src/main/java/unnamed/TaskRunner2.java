/*
 * Runnable that performs one of many small UI, lifecycle, storage or media actions, chosen by the
 * type byte given at construction and applied to the target cast to the class that case expects.
 * Types 0 to 28 have their own cases; any other value treats the target as a VideoSurfaceOutput
 * and releases its surfaces. A target of the wrong class throws ClassCastException. Every
 * throwable raised inside run, checked or not, leaves through sneakyThrow as the same object.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.expendableLayoutExtends.ExpandableRelativeLayout;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TaskRunner2 implements Runnable {
    /**
     * Selects the case in run; values outside 0 to 28 fall to the surface-release default.
     */
    public final byte type;

    /**
     * Cast inside run to the class the chosen case needs, with no check beforehand.
     */
    public final Object target;

    public TaskRunner2(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Used only by case 25, to hold the percentage put into the reward text.
        int i;
        try {
            switch (this.type) {
                // Cases 0, 1, 2, 5, 6, 7, 9, 11, 17 and 26 each forward to a single method of the
                // target, some with a fixed argument.
                case 0:
                    ((ScreenRefresher) this.target).refresh();
                    break;
                case 1:
                    ((ContentUpdater) this.target).update();
                    break;
                case 2:
                    ((EventScreen) this.target).onEvent(31);
                    break;
                // Builds an android.resource URI for the raw resource fel_premium in the context's
                // package and posts a UriTask for it to the main looper, so the task runs on the
                // main thread whichever thread runs this. If contextRef.get() yields null, the
                // call on it throws NullPointerException, the catch swallows it, and nothing is
                // posted.
                case 3:
                    ContextHelper calculator = (ContextHelper) this.target;
                    try {
                        Uri parse = Uri.parse("android.resource://" + ((Context) calculator.contextRef.get()).getPackageName() + "/raw/fel_premium");
                        if (parse != null) {
                            new Handler(Looper.getMainLooper()).post(new UriTask(calculator, parse, (byte) 0));
                            break;
                        }
                    } catch (Exception unused) {
                        break;
                    }
                    break;
                // Decrements the countdown by one, with no lower bound here.
                case 4:
                    ((CountdownState) this.target).remaining--;
                    break;
                case 5:
                    ((RenderController) this.target).redraw();
                    break;
                case 6:
                    ((PlayerView) this.target).invalidate();
                    break;
                case 7:
                    ((ResponseSender) this.target).send();
                    break;
                // ON_PAUSE is sent when no activity is resumed, then ON_STOP when none is started
                // and a pause has been sent in this or an earlier run. Pause is checked first, so
                // within one run stop never comes before it. For example, resumedCount 0 and
                // startedCount 0 send both events in that order; resumedCount 0 and startedCount 1
                // send only ON_PAUSE.
                case 8:
                    AppLifecycleTracker lifecycleTracker = (AppLifecycleTracker) this.target;
                    LifecycleStateRegistry registry = lifecycleTracker.registry;
                    if (lifecycleTracker.resumedCount == 0) {
                        lifecycleTracker.pauseSent = true;
                        registry.handleEvent(LifecycleEvent.ON_PAUSE);
                    }
                    if (lifecycleTracker.startedCount == 0 && lifecycleTracker.pauseSent) {
                        registry.handleEvent(LifecycleEvent.ON_STOP);
                        lifecycleTracker.stopSent = true;
                        break;
                    }
                    break;
                case 9:
                    ((ActionScreen) this.target).performAction(29);
                    break;
                // The overlay rebuild below runs only when the scan of data_migrations leaves the
                // flag true.
                case 10:
                    PlacementCalculator placementCalculator = (PlacementCalculator) this.target;
                    // The one-element array lets the row callback leave a result that this method
                    // reads after the scan.
                    Boolean[] boolArr = {Boolean.FALSE};
                    SqlDatabase targetManager = (SqlDatabase) placementCalculator.target;
                    targetManager.query("SELECT migration_name FROM data_migrations").forEachRow(new FlagConsumer(boolArr, (byte) 1));
                    if (boolArr[0].booleanValue()) {
                        HashSet<String> hashSet = new HashSet<>();
                        // Collects each user id that has a mutation queue; the set also absorbs
                        // duplicates.
                        Cursor cursor = targetManager.query("SELECT DISTINCT uid FROM mutation_queues").queryCursor();
                        try {
                            while (cursor.moveToNext()) {
                                hashSet.add(cursor.getString(0));
                            }
                        } catch (Throwable th) {
                            // If reading fails, the cursor is closed and any failure of close is
                            // attached as suppressed, so the original throwable is the one
                            // rethrown. On the normal path the cursor is closed after the loop.
                            if (cursor != null) {
                                try {
                                    cursor.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                            }
                            throw th;
                        }
                        cursor.close();
                        LettersClickListener lettersClickListener = targetManager.documentCache;
                        // For each user, keys from every batch in that user's mutation queue are
                        // merged into one set, so a key touched by several batches is resolved
                        // once. The overlays for those documents are then recalculated with that
                        // user's queue, overlay cache and index manager.
                        for (String uid : hashSet) {
                            UserKey userKey = new UserKey(uid);
                            RequestQueue queue = targetManager.getMutationQueue(userKey, targetManager.getIndexManager(userKey));
                            Set keys = new HashSet();
                            ArrayList arrayList = (ArrayList) queue.getBatches();
                            int size = arrayList.size();
                            int i2 = 0;
                            while (i2 < size) {
                                Object obj = arrayList.get(i2);
                                i2++;
                                keys.addAll(((MutationBatch) obj).getKeys());
                            }
                            Holder overlays = targetManager.getOverlayCache(userKey);
                            new RowData(lettersClickListener, queue, overlays, targetManager.getIndexManager(userKey), false).recalculate(lettersClickListener.resolve(keys));
                        }
                        // Reached only after every user has been processed; a throwable in the
                        // loop skips it, and the BUILD_OVERLAYS row stays.
                        targetManager.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
                        break;
                    }
                    break;
                case 11:
                    ((LayoutRefresher) this.target).relayout();
                    break;
                // Fills a format string with the language name and "5" and gives the plain text to
                // the dispatcher as a hint. Then the title view is made transparent and emptied,
                // and its hint is set to the text fitted to the container width less 50 dp.
                // Without an activity nothing happens; without a title view only the dispatcher
                // hint is set.
                case 12:
                    MessageScreen greetingFragment = (MessageScreen) this.target;
                    if (greetingFragment.getActivity() != null) {
                        Spanned fromHtml = Html.fromHtml(greetingFragment.getActivity().getString(R.string.n_on_s7, AppUtils.getLanguageName(greetingFragment.getActivity()), "5"), 0);
                        OnboardingDispatcher onboardingDispatcher = greetingFragment.dispatcher;
                        if (onboardingDispatcher != null) {
                            onboardingDispatcher.scheduleHint(fromHtml.toString(), true);
                        }
                        View textView = greetingFragment.titleView;
                        if (textView != null) {
                            textView.setAlpha(0.0f);
                            greetingFragment.titleView.setText("");
                            TextView textView2 = greetingFragment.titleView;
                            // If dpToPx(50) returns 150 px, a 1080 px wide container leaves 930
                            // px, both for fitting and for the line count set next.
                            textView2.setHint(AppUtils.fitText(textView2, greetingFragment.container.getMeasuredWidth() - AppUtils.dpToPx(50.0f), fromHtml.toString()));
                            TextView textView2b = greetingFragment.titleView;
                            textView2b.setLines(AppUtils.countLines(textView2b, greetingFragment.container.getMeasuredWidth() - AppUtils.dpToPx(50.0f), fromHtml.toString()));
                            // Hint colour 0 is fully transparent, so the view is laid out for the
                            // final text while showing none of it. The fade-in uses the onboarding
                            // delay and duration resources and ends by running ActionRunnable4
                            // with the text.
                            greetingFragment.titleView.setHintTextColor(0);
                            greetingFragment.titleView.animate().alpha(1.0f).setStartDelay(greetingFragment.getActivity().getResources().getInteger(R.integer.onboarding_alpha_delay)).setDuration(greetingFragment.getActivity().getResources().getInteger(R.integer.onboarding_alpha_animation)).withEndAction(new ActionRunnable4(greetingFragment, fromHtml, (byte) 2));
                            break;
                        }
                    }
                    break;
                // Expands both layouts only in layout mode 0 and only when both exist; otherwise
                // nothing changes.
                case 13:
                    OnboardingExpandFragment expandFragment = (OnboardingExpandFragment) this.target;
                    if (expandFragment.getActivity() != null && AppUtils.getLayoutMode(expandFragment.getActivity()) == 0) {
                        ExpandableRelativeLayout expandableRelativeLayout = expandFragment.topLayout;
                        if (expandableRelativeLayout != null && expandFragment.bottomLayout != null) {
                            expandableRelativeLayout.expand();
                            expandFragment.bottomLayout.expand();
                            break;
                        }
                    }
                    break;
                // The same fade-in setup as case 12, for the message view, with the fixed string
                // n_on_s90, no start delay, no line count and no dispatcher hint.
                case 14:
                    DetailScreen hintFragment = (DetailScreen) this.target;
                    if (hintFragment.getActivity() != null) {
                        hintFragment.messageView.setAlpha(0.0f);
                        hintFragment.messageView.setText("");
                        TextView textView3 = hintFragment.messageView;
                        int measuredWidth2 = hintFragment.messageContainer.getMeasuredWidth() - AppUtils.dpToPx(50.0f);
                        String string = hintFragment.getActivity().getString(R.string.n_on_s90);
                        String fittedText = AppUtils.fitText(textView3, measuredWidth2, string);
                        hintFragment.messageView.setHint(fittedText);
                        hintFragment.messageView.setHintTextColor(0);
                        hintFragment.messageView.animate().alpha(1.0f).setDuration(hintFragment.getActivity().getResources().getInteger(R.integer.onboarding_alpha_animation)).withEndAction(new ActionRunnable4(hintFragment, fittedText, (byte) 6));
                        break;
                    }
                    break;
                // Like case 14, but for the title view; it also skips a finishing activity and
                // passes the fitted text to the dispatcher with false.
                case 15:
                    LabelScreen messageFragment = (LabelScreen) this.target;
                    if (messageFragment.getActivity() != null && !messageFragment.getActivity().isFinishing()) {
                        messageFragment.titleView.setAlpha(0.0f);
                        messageFragment.titleView.setText("");
                        TextView textView4 = messageFragment.titleView;
                        int measuredWidth3 = messageFragment.container.getMeasuredWidth() - AppUtils.dpToPx(50.0f);
                        String string2 = messageFragment.getActivity().getString(R.string.n_on_s98);
                        String fittedText2 = AppUtils.fitText(textView4, measuredWidth3, string2);
                        OnboardingDispatcher onboardingDispatcher2 = messageFragment.dispatcher;
                        if (onboardingDispatcher2 != null) {
                            onboardingDispatcher2.scheduleHint(fittedText2.toString(), false);
                        }
                        messageFragment.titleView.setHint(fittedText2);
                        messageFragment.titleView.setHintTextColor(0);
                        messageFragment.titleView.animate().alpha(1.0f).setDuration(messageFragment.getActivity().getResources().getInteger(R.integer.onboarding_alpha_animation)).withEndAction(new ActionRunnable4(messageFragment, fittedText2, (byte) 7));
                        break;
                    }
                    break;
                // Cases 16, 20 and 21 share one pattern: build a DialogBuilder for the activity,
                // create its PresenterHolder only if it is missing, set the listener for this
                // screen, and show the dialog with true. Without an activity nothing is shown.
                case 16:
                    OnboardingPromptFragment promptFragment = (OnboardingPromptFragment) this.target;
                    if (promptFragment.getActivity() != null) {
                        DialogBuilder dialogBuilder = new DialogBuilder(promptFragment.getActivity());
                        BackClickListener2 backClickListener2 = new BackClickListener2(promptFragment, (byte) 14);
                        if (((PresenterHolder) dialogBuilder.mediaContainer) == null) {
                            dialogBuilder.mediaContainer = new PresenterHolder((byte) 0);
                        }
                        ((PresenterHolder) dialogBuilder.mediaContainer).listener = backClickListener2;
                        dialogBuilder.showDialogByType(true);
                        break;
                    }
                    break;
                case 17:
                    ((OnboardingButtonsFragment) this.target).updateButtons(true);
                    break;
                // Reaches the chooser through the panel's target, makes its hint view opaque and
                // copies the hint into the visible text; a null hint makes toString throw
                // NullPointerException.
                case 18:
                    OnboardingFragment chooserState = (OnboardingFragment) ((OnboardingLanguageFragment) this.target).panel.target;
                    View view = chooserState.hintView;
                    if (view != null) {
                        view.setAlpha(1.0f);
                    }
                    TextView textView5 = chooserState.hintInput;
                    if (textView5 != null) {
                        textView5.setText(textView5.getHint().toString());
                        break;
                    }
                    break;
                // Cases 19 and 22 end the waiting state: waiting is cleared, the action view is
                // made visible (0 is View.VISIBLE) and AppUtils.updateWindow is called. A missing
                // or finishing activity skips all of this.
                case 19:
                    OnboardingLoadingFragment loadingFragment = (OnboardingLoadingFragment) this.target;
                    if (loadingFragment.getActivity() != null && !loadingFragment.getActivity().isFinishing()) {
                        loadingFragment.waiting = false;
                        View view2 = loadingFragment.actionView;
                        if (view2 != null) {
                            view2.setVisibility(0);
                        }
                        AppUtils.updateWindow(loadingFragment.getActivity());
                        break;
                    }
                    break;
                case 20:
                    OnboardingOfferFragment offerFragment = (OnboardingOfferFragment) this.target;
                    if (offerFragment.getActivity() != null) {
                        DialogBuilder dialogBuilder2 = new DialogBuilder(offerFragment.getActivity());
                        BackClickListener2 backClickListener22 = new BackClickListener2(offerFragment, (byte) 16);
                        if (((PresenterHolder) dialogBuilder2.mediaContainer) == null) {
                            dialogBuilder2.mediaContainer = new PresenterHolder((byte) 0);
                        }
                        ((PresenterHolder) dialogBuilder2.mediaContainer).listener = backClickListener22;
                        dialogBuilder2.showDialogByType(true);
                        break;
                    }
                    break;
                case 21:
                    OnboardingNoticeFragment noticeFragment = (OnboardingNoticeFragment) this.target;
                    if (noticeFragment.getActivity() != null) {
                        DialogBuilder dialogBuilder3 = new DialogBuilder(noticeFragment.getActivity());
                        PlacementCalculator placementCalculator2 = new PlacementCalculator(noticeFragment, (byte) 8);
                        if (((PresenterHolder) dialogBuilder3.mediaContainer) == null) {
                            dialogBuilder3.mediaContainer = new PresenterHolder((byte) 0);
                        }
                        ((PresenterHolder) dialogBuilder3.mediaContainer).listener = placementCalculator2;
                        dialogBuilder3.showDialogByType(true);
                        break;
                    }
                    break;
                case 22:
                    OnboardingSyncFragment syncFragment = (OnboardingSyncFragment) this.target;
                    if (syncFragment.getActivity() != null && !syncFragment.getActivity().isFinishing()) {
                        syncFragment.waiting = false;
                        View view3 = syncFragment.actionView;
                        if (view3 != null) {
                            view3.setVisibility(0);
                        }
                        AppUtils.updateWindow(syncFragment.getActivity());
                        break;
                    }
                    break;
                // Cases 23 and 24 move the pager of the fragment held in the listener's target to
                // page 6 and page 8.
                case 23:
                    ((OnboardingPagerFragment) ((MobileDataDialogListener) this.target).target).pager.selectPage(6);
                    break;
                case 24:
                    ((OnboardingStepsFragment) ((ActionDispatcher2) this.target).target).pager.selectPage(8);
                    break;
                // Puts a percentage into the reward text: 25 per language level, or 25 when the
                // level is 0 or below, so level 3 gives 75 and level 0 gives 25. The rest follows
                // case 12, except that the view is not made transparent first and the resources
                // come from the fragment itself.
                case 25:
                    ListController rewardFragment = (ListController) this.target;
                    String languageName = AppUtils.getLanguageName(rewardFragment.getActivity());
                    int level = PrefsUtils.getOnboardingLanguageLevel(rewardFragment.getActivity());
                    if (level > 0) {
                        i = level * 25;
                    } else {
                        i = 25;
                    }
                    Spanned fromHtml2 = Html.fromHtml(rewardFragment.getString(R.string.n_on_s44, languageName, String.valueOf(i)), 0);
                    OnboardingDispatcher onboardingDispatcher3 = rewardFragment.dispatcher;
                    if (onboardingDispatcher3 != null) {
                        onboardingDispatcher3.scheduleHint(fromHtml2.toString(), true);
                    }
                    TextView textView6 = rewardFragment.titleView;
                    if (textView6 != null) {
                        textView6.setText("");
                        TextView textView7 = rewardFragment.titleView;
                        textView7.setHint(AppUtils.fitText(textView7, rewardFragment.container.getMeasuredWidth() - AppUtils.dpToPx(50.0f), fromHtml2.toString()));
                        TextView textView7b = rewardFragment.titleView;
                        textView7b.setLines(AppUtils.countLines(textView7b, rewardFragment.container.getMeasuredWidth() - AppUtils.dpToPx(50.0f), fromHtml2.toString()));
                        rewardFragment.titleView.setHintTextColor(0);
                        rewardFragment.titleView.animate().alpha(1.0f).setStartDelay(rewardFragment.getResources().getInteger(R.integer.onboarding_alpha_delay)).setDuration(rewardFragment.getResources().getInteger(R.integer.onboarding_alpha_animation)).withEndAction(new ActionRunnable4(rewardFragment, fromHtml2, (byte) 12));
                        break;
                    }
                    break;
                case 26:
                    ((GameScreen) this.target).triggerEvent(16);
                    break;
                // Saves the topic queue under topic_operation_queue as one string, with a comma
                // after each topic, so [a, b] becomes "a,b," and an empty deque stores "". Holding
                // the deque's lock keeps code that locks the same deque from changing it mid-copy.
                // apply writes in the background.
                case 27:
                    Holder holderVar = (Holder) this.target;
                    synchronized (((ArrayDeque) holderVar.items)) {
                        SharedPreferences.Editor edit = ((SharedPreferences) holderVar.store).edit();
                        StringBuilder sb = new StringBuilder();
                        for (String topic : (ArrayDeque<String>) holderVar.items) {
                            sb.append(topic);
                            sb.append(",");
                        }
                        edit.putString("topic_operation_queue", sb.toString()).apply();
                    }
                    break;
                // One settling step for a side sheet; posted is cleared first so that another step
                // can be posted. While the drag helper still reports settling, continueSettlingTo
                // is called again with the same target state. Once settling has ended, the
                // behaviour is handed the target state only when its h field is 2.
                case 28:
                    SettlingTracker settlingTracker = (SettlingTracker) this.target;
                    settlingTracker.posted = false;
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settlingTracker.behavior;
                    DragHelper dragHelper = sideSheetBehavior.i;
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        settlingTracker.continueSettlingTo(settlingTracker.targetState);
                        break;
                    } else if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.f(settlingTracker.targetState);
                        break;
                    }
                    break;
                // Releases the video output. When a surface exists, each listener's player first
                // gets a null output surface, so none is left holding it. Then the texture and
                // surface are released and both fields are cleared, which makes a second run do
                // nothing.
                default:
                    VideoSurfaceOutput videoView = (VideoSurfaceOutput) this.target;
                    int i3 = VideoSurfaceOutput.MARKER;
                    Surface surface = videoView.surface;
                    if (surface != null) {
                        for (StateHolder2 stateHolder2 : (CopyOnWriteArrayList<StateHolder2>) videoView.listeners) {
                            stateHolder2.player.setOutputSurface(null);
                        }
                    }
                    SurfaceTexture surfaceTexture = videoView.surfaceTexture;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    videoView.surfaceTexture = null;
                    videoView.surface = null;
                    break;
            }
        } catch (Throwable th3) {
            // The same throwable object leaves run; checked ones are not wrapped, though run
            // cannot declare them.
            throw sneakyThrow(th3);
        }
    }

    // Rethrows any throwable without wrapping checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it cannot fail here; the RuntimeException return
        // type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
