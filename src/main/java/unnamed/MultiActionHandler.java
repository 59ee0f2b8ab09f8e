/*
 * One handler object serves many callback interfaces. Each callback casts target to the type it
 * needs, and several callbacks branch on the byte kind chosen at construction. The target must
 * therefore be of the type that the kind and the invoked callback expect, or a ClassCastException
 * follows. Most callbacks read or change state on the target fragment or view, then hand off to
 * its dispatcher, dialogs or helpers. The handler keeps no state of its own beyond kind and
 * target.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.SplashActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MultiActionHandler implements StepDialogListener, VisibilityCallback, TouchListener, View.OnClickListener, View.OnLongClickListener, PromptListener, ChildClickListener, ChildSelectListener, ViewClickCallback, ConfigBuilder, MenuCallback, FlagHolder, BillingStepListener {

    /**
     * Selects the branch in onClick, onLongClick, onRelease, onContinue, onDismiss and
     * onVisibilityChanged. The dedicated constructors fix it at 17 and 5.
     */
    public final byte kind;
    /**
     * The object acted on. It is not final and is cast afresh by each callback.
     */
    public Object target;

    public MultiActionHandler(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * target starts null and must be assigned before any callback that casts it runs.
     */
    public MultiActionHandler(byte kind) {
        this.kind = kind;
    }

    /**
     * Fills in stream-sharing defaults on the bundle, which also becomes the target for getOptions
     * and createUseCaseOptions. A missing target class, or StreamSharingUseCase itself, is
     * accepted, and both the capture kind and the class are written. Any other class is reported
     * through Failures.raise.
     */
    public MultiActionHandler(OptionsBundle options) {
        this.kind = (byte) 17;

        this.target = options;
        OptionKey targetClassKey = TargetOptions.TARGET_CLASS;
        Class<?> cls = (Class) options.retrieve(targetClassKey, null);
        if (cls == null || cls.equals(StreamSharingUseCase.class)) {
            CaptureKind captureKind = CaptureKind.STREAM_SHARING;
            options.insert(UseCaseOptions.CAPTURE_KIND, captureKind);
            options.insert(targetClassKey, StreamSharingUseCase.class);
            OptionKey targetNameKey = TargetOptions.TARGET_NAME;
            if (options.retrieve(targetNameKey, null) == null) {
                // A name is generated only when none is set: the canonical class name, a hyphen
                // and a random UUID, so fresh bundles get distinct names. An existing name is
                // kept.
                options.insert(targetNameKey, StreamSharingUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
                return;
            }
            return;
        }
        Failures.raise("Invalid target class configuration for ", this, ": ", cls);
        throw null;
    }

    public MultiActionHandler(PagerFragment pagerFragment, int index) {
        this.kind = (byte) 5;

        this.target = pagerFragment;
    }

    private final void doNothing() {
    }

    private final void ignore() {
    }

    @Override
    public final UseCaseOptions createUseCaseOptions() {
        // Requires a target that is an OptionsBundle, as set by the bundle constructor.
        return new SharedStreamOptions(FrozenOptions.from((OptionsBundle) this.target));
    }

    @Override
    public final void onChildSelected(View view, int section, int childIndex) {
        LetterBoardFragment letterBoard = ((KeyboardAdapter) this.target).owner;
        if (letterBoard.inputEnabled) {
            if (section == 0) {
                letterBoard.keyAnimator.animateKey(view, section, 1);
                letterBoard.handleAction();
            }
            if (section == 1) {
                Object object = letterBoard.letters.get(childIndex);
                letterBoard.onLetter(view, (Character) object, true);
            }
        }
    }

    // The click listener's call (ViewClickCallback) takes the same roles as onClick.
    @Override
    public final void onViewClick(View view) {
        onClick(view);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 11 hides the content view and shows the progress view before the remote call,
            // skipping null views. The values 4 and 0 are View.INVISIBLE and View.VISIBLE.
            case 11:
                TrialAwardFragment awardFragment = (TrialAwardFragment) this.target;
                View view2 = awardFragment.contentView;
                if (view2 != null) {
                    view2.setVisibility(4);
                }
                View view3 = awardFragment.progressView;
                if (view3 != null) {
                    view3.setVisibility(0);
                }
                // The stored instance id, or an empty string when none is saved, is sent as
                // app_instance_id. Completion and failure are handled by separate listeners bound
                // to the fragment.
                String string = AppPreferences.getLanguagesPreferences(awardFragment.getActivity()).getString("firebase_instance_id", "");
                CloudFunctions functions = CloudFunctions.getInstance();
                HashMap hashMap = new HashMap();
                hashMap.put("app_instance_id", string);
                functions.getCallable("reverseTrialAwardV2").call(hashMap).addOnCompleteListener(new TrialAwardCompleteListener(awardFragment, (byte) 0)).addOnFailureListener(new FailureListener(awardFragment, (byte) 4));
                return;
            case 15:
                // Kind 15 acts only while the fragment is attached to an activity.
                OfferFragment offerFragment = (OfferFragment) this.target;
                if (offerFragment.getActivity() != null) {
                    AppPrefs.showFor(offerFragment.getActivity(), offerFragment);
                    return;
                }
                return;
            default:
                // Every other kind expects a LevelListener. Its controller is released before the
                // listener is closed.
                LevelListener levelListener = (LevelListener) this.target;
                levelListener.controller.release();
                levelListener.close(false);
                return;
        }
    }

    // As a release listener (TouchListener) it takes the roles of onLongClick; kind 21 is the
    // tap on an offered row of the transfer list (target the SyncFragment): the transfer starts.
    @Override
    public final void onRelease(View view) {
        if (this.kind == 21) {
            ((SyncFragment) this.target).startTransfer();
            return;
        }
        onLongClick(view);
    }

    @Override
    public final boolean onLongClick(View view) {
        // Every branch returns false, so the long click is never reported as consumed.
        switch (this.kind) {
            case 3:
                // Kind 3 resets an active drag: both flags are cleared, progress is set to 0 and
                // the card is animated to -1 with no delay. When not dragging, nothing changes.
                if (((SwipeCardView) this.target).dragging) {
                    SwipeCardView swipeCardView = (SwipeCardView) this.target;
                    swipeCardView.dragging = false;
                    swipeCardView.moved = false;
                    swipeCardView.card.setProgress(0.0f, false);
                    ((SwipeCardView) this.target).card.animateTo(-1, 0L);
                }
                return false;
            case 13:
                EndGameInviteFragment inviteFragment = (EndGameInviteFragment) this.target;
                // Kind 13 builds the invite popup. The layout is inflated, wired and shown only
                // while the activity is not finishing, but the callback below is attached in
                // either case.
                PopupDialog PopupDialog = new PopupDialog(inviteFragment.getContext(), (byte) 6);
                Context context = (Context) PopupDialog.context;
                if (!((Activity) context).isFinishing()) {
                    PopupDialog.inflate(R.layout.dialog_invited_layout, context, 0);
                    EditText editText2 = (EditText) PopupDialog.dialog.findViewById(R.id.userNameEdit);
                    View findViewById = PopupDialog.dialog.findViewById(R.id.cancelTxt);
                    View findViewById2 = PopupDialog.dialog.findViewById(R.id.nextBtn);
                    // The edit text drives the dialog through editor actions, key presses and text
                    // changes. The next and cancel views each get press-fade touch handling with
                    // their own action.
                    editText2.setOnEditorActionListener(new EditorActionHandler(PopupDialog, editText2));
                    editText2.setOnKeyListener(new KeyHandler(PopupDialog));
                    editText2.addTextChangedListener(new InputWatcher(editText2, findViewById2, (byte) 1));
                    new PressFadeTouchListener(findViewById2, true).setAction(new PreviousClickListener(PopupDialog, editText2, (byte) 20));
                    new PressFadeTouchListener(findViewById, true).setAction(new ListenerDisposable(PopupDialog, (byte) 26));
                    PopupDialog.show();
                }
                ClickListenerE clickListenerE = new ClickListenerE(inviteFragment, (byte) 8);

                // The callback holder is created on first use and kept on the dialog, so a later
                // call reuses it and only replaces its callback.
                CallbackHolder callbackHolder = (CallbackHolder) PopupDialog.listenerHolder;
                if (callbackHolder == null) {
                    callbackHolder = new CallbackHolder((byte) 24);
                    PopupDialog.listenerHolder = callbackHolder;
                }
                callbackHolder.callback = clickListenerE;
                return false;
            case 16:
                ModeFragment modeFragment = (ModeFragment) this.target;
                // Kind 16 opens the tutorial through a LevelListener dialog when the mode is 2,
                // and shows the info dialog for any other mode.
                if (modeFragment.mode == 2) {
                    LevelListener dialog = new LevelListener();
                    dialog.show(modeFragment.getContext(), new TutorialLoader(this, (byte) 16));
                    return false;
                }
                InfoDialog infoDialog = new InfoDialog();
                infoDialog.show(modeFragment.getContext());
                return false;
            case 25:
                ((PanelController) this.target).close();
                return false;
            case 26:
                // Kind 26 adds a WordsPanel, tagged AchievementsInfoFragment, to the popup menu
                // container with the app's enter and exit animations. The activity is read through
                // a java.lang.ref.Reference and cast to MainActivity.
                Reference reference = ((PerformanceAdapter) this.target).contextRef;
                try {

                    BackStackHolder fM = new BackStackHolder(((MainActivity) reference.get()).getSupportFragmentManager());
                    fM.getClass();
                    FragmentTransaction transaction = new FragmentTransaction(fM);

                    transaction.setAnimations(AppPrefs.enterAnimation((Context) reference.get()), AppPrefs.exitAnimation((Context) reference.get()), 0, 0);
                    transaction.addOperation(R.id.popup_menu_container, new WordsPanel(), "AchievementsInfoFragment", 1);
                    transaction.commit(false);
                    return false;
                } catch (IllegalArgumentException e10) {
                    e10.getMessage();
                    return false;
                } catch (Exception e11) {
                    e11.getMessage();
                    return false;
                }
            default:
                ((DismissibleView) this.target).dismiss();
                return false;
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public final void onMenuChanged(MenuModel menu) {
        // Providers prepare the menu only when the presenter is absent or not showing. The
        // toolbar's callback, if set, is told of the change in both cases.
        MenuToolbar toolbar = (MenuToolbar) this.target;
        OverflowPresenter presenter = toolbar.a.e;
        if (presenter == null || !presenter.isShowing()) {
            for (MenuEntryProvider provider : (CopyOnWriteArrayList<MenuEntryProvider>) toolbar.S0.b) {
                ((FragmentMenuEntryProvider) provider).manager.prepareMenu(menu);
            }
        }
        MobileDataDialogListener callback = toolbar.a1;
        if (callback != null) {
            callback.onMenuChanged(menu);
        }
    }

    @Override
    public final void onNotificationsPrompt() {
        // Stores that the notifications prompt was shown, then logs an analytics event with the
        // current event bus.
        BaseDatabaseHelper baseDatabaseHelper = (BaseDatabaseHelper) this.target;
        Context context = baseDatabaseHelper.context;
        AppPrefs.setPromptShown(context, true);
        AnalyticsLogger.log(3, 101, EventBus.current());
    }

    @Override
    public final OptionsBundle getOptions() {
        return (OptionsBundle) this.target;
    }

    /**
     * The target must be a LoadingOwner; its loading flag is cleared.
     */
    @Override
    public final void clearFlag() {
        ((LoadingOwner) this.target).loading = false;
    }

    @Override
    public final void onContinue() {
        // Kind 6 shows step 11 through the fragment's dispatcher, and kinds 7 and 8 do nothing.
        // Any other kind resumes startup on the SplashActivity, but only when the fragment is
        // attached.
        switch (this.kind) {
            case 6:
                ((BaseFragment3) this.target).dispatcher.showStep(11);
                return;
            case 7:
            case 8:
                break;
            default:
                BaseFragment3 splashFragment = (BaseFragment3) this.target;
                if (splashFragment.getActivity() != null) {
                    ((SplashActivity) splashFragment.getActivity()).continueStartup(true);
                }
                break;
        }
    }

    @Override
    public final void onDismiss() {
        // Every kind advances the target fragment's dispatcher with next().
        switch (this.kind) {
            case 6:
                ((BaseFragment3) this.target).dispatcher.next();
                return;
            case 7:
                ((BaseFragment3) this.target).dispatcher.next();
                return;
            case 8:
                ((BaseFragment3) this.target).dispatcher.next();
                return;
            default:
                ((BaseFragment3) this.target).dispatcher.next();
                return;
        }
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // The target is a MultiActionHandler2 whose own target holds the report fragment. Kind 0
        // reaches a ReportAllFragment through a TaggedDispatcher; other kinds reach a
        // ReportFragment. The fragment is refreshed on every change, and the report frame is
        // opened only when visible is true.
        switch (this.kind) {
            case 0:
                TaggedDispatcher taggedDispatcher = (TaggedDispatcher) ((MultiActionHandler2) this.target).target;
                ((ReportAllFragment) taggedDispatcher.secondary).refresh();
                if (visible) {
                    ClickListenerB.openFrame(((ReportAllFragment) taggedDispatcher.secondary).getContext(), R.id.report_frame_layout);
                    break;
                }
                break;
            default:
                MobileDataDialogListener dialogListener = (MobileDataDialogListener) ((MultiActionHandler2) this.target).target;
                ((ReportFragment) dialogListener.target).refresh();
                if (visible) {
                    ClickListenerB.openFrame(((ReportFragment) dialogListener.target).getContext(), R.id.report_frame_layout);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onWordTileClick(View view, int position) {
        // Taps count only while the game is active and the tapped word is still active.
        boolean canAnswer;
        if (((RulesListenFindFragment) this.target).gameActive) {
            Activity2 activity2 = ((RulesListenFindFragment) this.target).activity;
            LinearLayout linearLayout = (LinearLayout) view;
            TextViewCustom textViewCustom = (TextViewCustom) view.findViewById(R.id.word_txt);
            if (((GameWord) ((RulesListenFindFragment) this.target).gameWords.get(position)).active) {
                // An answer needs a sound left to match and wordCount above zero.
                if (((RulesListenFindFragment) this.target).currentWordIndex < ((RulesListenFindFragment) this.target).soundWordIds.size()) {
                    canAnswer = ((RulesListenFindFragment) this.target).wordCount > 0;
                } else {
                    canAnswer = false;
                }
                if (canAnswer) {
                    // A match compares the tapped word's id with the id of the sound at
                    // currentWordIndex. A mismatch flashes the tile and reports a wrong answer
                    // with that sound's id.
                    if (((GameWord) ((RulesListenFindFragment) this.target).gameWords.get(position)).id == ((SoundWordId) ((RulesListenFindFragment) this.target).soundWordIds.get(((RulesListenFindFragment) this.target).currentWordIndex)).id) {
                        // The loop marks the first word carrying the matching id, which is the
                        // tapped one unless an earlier word shares its id. The tapped view is made
                        // unclickable either way, and the method returns at that first match.
                        for (int index = 0; index < ((RulesListenFindFragment) this.target).gameWords.size(); index++) {
                            if (((GameWord) ((RulesListenFindFragment) this.target).gameWords.get(index)).id == ((SoundWordId) ((RulesListenFindFragment) this.target).soundWordIds.get(((RulesListenFindFragment) this.target).currentWordIndex)).id) {
                                ((GameWord) ((RulesListenFindFragment) this.target).gameWords.get(index)).active = false;
                                linearLayout.setClickable(false);
                                ((RulesListenFindFragment) this.target).wordCount--;
                                ((RulesListenFindFragment) this.target).indexLabel.setText(Integer.toString(((RulesListenFindFragment) this.target).wordCount));
                                ((RulesListenFindFragment) this.target).highlightWord(linearLayout, textViewCustom, 1);
                                ((RulesListenFindFragment) this.target).logAnswer(((SoundWordId) ((RulesListenFindFragment) this.target).soundWordIds.get(((RulesListenFindFragment) this.target).currentWordIndex)).position, ((GameWord) ((RulesListenFindFragment) this.target).gameWords.get(index)).id, 1);
                                RulesListenFindFragment rulesListenFindFragment = (RulesListenFindFragment) this.target;
                                // Advancing the index decides what follows. With three sounds and
                                // currentWordIndex 2, a correct tap makes it 3: no sound is
                                // requested, delay stays 0 and finishRound(105, 0) runs. From
                                // index 0 it becomes 1, so the next sound is requested with 500L,
                                // its returned delay is kept and the round continues.
                                int nextIndex = rulesListenFindFragment.currentWordIndex + 1;
                                rulesListenFindFragment.currentWordIndex = nextIndex;
                                canAnswer = nextIndex < ((RulesListenFindFragment) this.target).soundWordIds.size();
                                long delay = 0;
                                if (canAnswer) {
                                    delay = ((RulesListenFindFragment) this.target).getRulesActivity().playSound(((SoundWordId) ((RulesListenFindFragment) this.target).soundWordIds.get(((RulesListenFindFragment) this.target).currentWordIndex)).id, 500L, false);
                                }
                                if (((RulesListenFindFragment) this.target).currentWordIndex == ((RulesListenFindFragment) this.target).soundWordIds.size()) {
                                    ((RulesListenFindFragment) this.target).finishRound(105, delay);
                                    return;
                                }
                                return;
                            }
                        }
                        return;
                    }
                    AppPrefs.flashBackground(2131230928, 2131230930, 0, activity2, linearLayout);
                    ((RulesListenFindFragment) this.target).onWrongAnswer(((SoundWordId) ((RulesListenFindFragment) this.target).soundWordIds.get(((RulesListenFindFragment) this.target).currentWordIndex)).id);
                }
            }
        }
    }

    @Override
    public final void onPermissionRequest(PurchaseRequest permissionRequest) {
        OnboardingDispatcher dispatcher;
        OnboardingPermissionFragment onboardingFragment = (OnboardingPermissionFragment) this.target;
        onboardingFragment.started = true;
        if (onboardingFragment.getActivity() instanceof DownloadCallback) {
            ((DownloadCallback) onboardingFragment.getActivity()).onReady();
        }
        if (onboardingFragment.getActivity() != null) {
            // In mode 2 the request is skipped when it is not needed, because below API 33
            // POST_NOTIFICATIONS is not a runtime permission. It is also skipped when
            // notifications are already enabled: the preference is then set and step 26 is shown.
            if (onboardingFragment.mode == 2) {
                if (Build.VERSION.SDK_INT < 33 || new NotificationHelper(onboardingFragment.getActivity()).manager.areNotificationsEnabled()) {
                    AppPrefs.enableNotifications(onboardingFragment.getActivity());
                    OnboardingDispatcher dispatcher2 = ((OnboardingPermissionFragment) this.target).dispatcher;
                    if (dispatcher2 != null) {
                        dispatcher2.showStep(26);
                        return;
                    }
                    return;
                }

                ((OnboardingPermissionFragment) this.target).permissionRequested = true;
                try {

                    PermissionRequester.request(((OnboardingPermissionFragment) this.target).getActivity(), new String[]{"android.permission.POST_NOTIFICATIONS"}, 789);
                    return;
                } catch (Exception unused) {
                    return;
                }
            } else {
                // Other modes go straight to step 26 when a dispatcher is set.
                dispatcher = onboardingFragment.dispatcher;
                if (dispatcher == null) {
                    return;
                }
                dispatcher.showStep(26);
            }
        }
    }

    @Override
    public final void onResult(BillingOutcome billingResult) {
        int nextStep;
        OnboardingPermissionFragment onboardingFragment = (OnboardingPermissionFragment) this.target;
        if (onboardingFragment.getActivity() != null) {
            int code = billingResult.responseCode;
            boolean fromSettings = false;
            if (code == 1) {
                OnboardingDispatcher dispatcher = onboardingFragment.dispatcher;
                if (dispatcher != null) {
                    int source = onboardingFragment.source;
                    if (source != 11 && source != 13) {
                        fromSettings = false;
                    } else {
                        fromSettings = true;
                    }


                    if (fromSettings) {
                        nextStep = 37;
                    } else {
                        nextStep = 26;
                    }
                    dispatcher.showStep(nextStep);
                }
                return;
            }
            new AlertDialogBuilder().show(onboardingFragment.getActivity(), onboardingFragment.getResources().getString(R.string.dialog_wrong_title), onboardingFragment.getResources().getString(R.string.dialog_wrong_message, billingResult.debugMessage));
        }
    }
}
