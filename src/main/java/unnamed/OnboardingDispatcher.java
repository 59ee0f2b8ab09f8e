/*
 * One object implements many callback interfaces; the type byte picks its behavior, and the
 * untyped target field is cast to whatever that behavior needs. handleClick, onSettingChanged,
 * disableAndNotify and onCancel switch on type. The onboarding helpers cast target to
 * OnboardingFragment, the HTTP callbacks to Continuation, and internKey to LocalCache. Each type
 * must be paired with a matching target, or the casts throw ClassCastException. Runnables and
 * listeners created here get this dispatcher back, so later steps run against the same target.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public final class OnboardingDispatcher implements TouchListener, ViewClickCallback, DialogAnswerListener, SuccessCallback, SettingListener, Transformer, ErrorCallback, Function, NetworkCallback, PathReceiver, HintRevealer {
    /**
     * Chooses which branch each switching method runs; it is fixed at construction.
     */
    public final byte type;
    /**
     * Cast by each method to the type it expects; the (byte, boolean) constructor leaves it null.
     */
    public Object target;

    /**
     * Ignores its input, which the cast requires to be null or a Void, and returns target cast to
     * Payload.
     */
    @Override
    public Object applyRaw(Object input) {
        Void unused = (Void) input;
        return (Payload) this.target;
    }

    public OnboardingDispatcher(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Leaves target null; the boolean only tells this constructor apart from the single-byte one.
     */
    public OnboardingDispatcher(byte type, boolean unused) {
        this.type = type;
    }

    /**
     * Creates its own target: kind 28 gets a preferences file with a fixed name in private mode
     * (0), and every other kind gets an empty HashMap.
     */
    public OnboardingDispatcher(byte type) {
        this.type = type;
        switch (type) {
            case 28:
                SharedPreferences preferences = SdkContext.getApplicationContext()
                        .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
                this.target = preferences;
                return;
            default:
                this.target = new HashMap<>();
                return;
        }
    }

    /**
     * Counts an ad show, then restarts the game in place when the fragment sits in a wpActivity,
     * and otherwise closes the fragment.
     */
    @Override
    public void onViewClick(View v) {
        ResultFragment fragment = (ResultFragment) this.target;
        AppPreferences.incrementShowAdCount(fragment.getContext());
        if (fragment.getContext() instanceof wpActivity) {
            wpActivity activity = (wpActivity) fragment.getContext();
            // Scores are reset and game type 12 is forced before the current topic restarts at 0;
            // the answered and pending lists are cleared only when a session exists.
            activity.correctCount = 0;
            activity.wrongCount = 0;
            activity.gameType = 12;
            if (activity.gameSession != null) {
                ArrayList arrayList = activity.answeredItems;
                if (arrayList != null) {
                    arrayList.clear();
                }
                ArrayList arrayList2 = activity.pendingItems;
                if (arrayList2 != null) {
                    arrayList2.clear();
                }
            }
            activity.startGame(activity.currentTopic, 0, false);
            return;
        }
        fragment.close();
    }

    /**
     * Builds a LocalCache whose keys compare by equals and stores it as the target that internKey
     * uses. Key equivalence may be set only once, so a config that already has one fails the state
     * check.
     */
    public OnboardingDispatcher(MapConfig config) {
        this.type = 15;
        KeyEquivalence keyEquivalence = (KeyEquivalence) config.keyEquivalence;
        Checks.checkStateWithArg(keyEquivalence == null, "key equivalence was already set to %s", keyEquivalence);
        config.keyEquivalence = EqualsEquivalence.INSTANCE;
        config.useCustomMap = true;
        LocalCache localCache;
        // Strong keys with strong values use the strong entry helper; weak keys with strong values
        // use the weak one.
        if (config.getKeyStrength() == Strength.STRONG && config.getValueStrength() == Strength.STRONG) {
            localCache = new LocalCache(config, StrongEntryHelper.INSTANCE);
        } else {
            if (config.getKeyStrength() != Strength.WEAK || config.getValueStrength() != Strength.STRONG) {
                Checks.checkArgument("Map cannot have both weak and dummy values", config.getValueStrength() != Strength.WEAK);
                Failures.unreachable();
                throw null;
            }
            localCache = new LocalCache(config, WeakEntryHelper.INSTANCE);
        }
        this.target = localCache;
    }

    private final void close() {
    }

    /**
     * Delegates to the fragment with visible set to true; hideStep is the same call with false.
     */
    public void showStep(int step) {
        ((OnboardingFragment) this.target).setStepVisible(step, true);
    }

    public void hideStep(int step) {
        ((OnboardingFragment) this.target).setStepVisible(step, false);
    }

    /**
     * Asks AppPrefs for the delay before this hint shows. A positive delay marks the hint as
     * scheduled and posts a kind-26 TaggedRunnable back to this dispatcher after that many
     * milliseconds; zero or a negative delay clears the flag.
     */
    public void scheduleHint(String hint, boolean force) {
        OnboardingFragment fragment = (OnboardingFragment) this.target;
        int hintDelay = AppPrefs.getHintDelay(fragment.getActivity(), hint, force);
        if (hintDelay > 0) {
            fragment.hintScheduled = true;
            // new Handler() binds to the calling thread's looper, so this must run on a thread
            // that has one.
            new Handler().postDelayed(new TaggedRunnable(this, (byte) 26), (long) hintDelay);
            return;
        }
        fragment.hintScheduled = false;
    }

    /**
     * Visibility codes pass through OnboardingFragment.toVisibility before they reach the view; if
     * the hint layout is gone, the call is skipped.
     */
    public void setViewVisibility(int visibility) {
        View view = ((OnboardingFragment) this.target).hintLayout;
        if (view != null) {
            view.setVisibility(OnboardingFragment.toVisibility(visibility));
        }
    }

    /**
     * Wraps the target transformer's synchronous result in an already completed PendingResult.
     */
    @Override
    public PendingResult apply(Object input) {
        return FutureFactory.immediateResult(((Transformer) this.target).applyRaw(input));
    }

    @Override
    public void setTargetPath(String str) {
        ((UnzipTarget) this.target).path = str;
    }

    /**
     * Acts only when the hint layout is VISIBLE (0) and both hint views exist. The hint bubble
     * fades to full opacity, with its delay and duration taken from integer resources. The end
     * action (kind 2) calls revealHint. With force and a non-null hint, the hint is scheduled
     * again without force; otherwise hintScheduled is cleared.
     */
    public void animateHintIn(boolean force) {
        OnboardingFragment fragment = (OnboardingFragment) this.target;
        View view = fragment.hintLayout;
        if (view != null && view.getVisibility() == 0 && fragment.hintView != null && fragment.hintInput != null) {
            fragment.hintView.animate().alpha(1.0f).setStartDelay(fragment.getResources().getInteger(R.integer.onboarding_alpha_delay)).setDuration(fragment.getResources().getInteger(R.integer.onboarding_alpha_animation)).withEndAction(new EndActionListener((byte) 2, this, force));
            if (!force || fragment.hintInput.getHint() == null) {
                fragment.hintScheduled = false;
            } else {
                scheduleHint(fragment.hintInput.getHint().toString(), false);
            }
        }
    }

    /**
     * Kind 4 disables the ContextHolder and logs event 3 on the default bus. Every other kind
     * reads the fragment from the TypedHandler's delegate and unlocks its activity, skipping this
     * when the fragment is detached.
     */
    @Override
    public void disableAndNotify() {
        switch (this.type) {
            case 4:
                ContextHolder contextHolder = (ContextHolder) this.target;
                contextHolder.enabled = false;
                AnalyticsLogger.logEvent(3, EventBus.getDefault());
                return;
            default:
                BaseFragment screenFragment = (BaseFragment) ((TypedHandler) this.target).delegate;
                if (screenFragment.getActivity() != null) {
                    ((DownloadCallback) screenFragment.getActivity()).setLocked(false);
                    return;
                }
                return;
        }
    }

    /**
     * Unlocks input, posts a kind-17 runnable carrying the hint, and blanks the field at once:
     * empty text, hint color 0 (transparent) and bubble alpha 0. Because the runnable is posted,
     * it runs after this blanking.
     */
    public void clearInput(String hint) {
        OnboardingFragment fragment = (OnboardingFragment) this.target;
        fragment.inputState.locked = false;
        View view = fragment.hintView;
        if (view != null && fragment.hintInput != null) {
            view.post(new ClearInputRunnable(this, hint, (byte) 17));
            fragment.hintInput.setText("");
            fragment.hintInput.setHintTextColor(0);
            fragment.hintView.setAlpha(0.0f);
        }
    }

    // As a release listener (PressFadeTouchListener) it acts as on a click.
    @Override
    public void onRelease(View v) {
        handleClick(v);
    }

    /**
     * The hint's bubble faded in (EndActionListener kind 2): its text shows.
     */
    @Override
    public void revealHint(boolean force) {
        OnboardingFragment fragment = (OnboardingFragment) this.target;
        // Skipped when the fragment is detached, since the color is read through the activity.
        if (fragment.hintInput != null && fragment.getActivity() != null) {
            fragment.hintInput.setHintTextColor(fragment.getActivity().getColor(R.color.on_boarding_text_color));
        }
    }

    /**
     * Runs the click action for the current kind and always returns false. Kinds 0, 11 and 12
     * delegate to their targets. Kind 3 opens an edit-favorite dialog, kind 6 starts a
     * find-the-mistake round, and kinds 18 and 19 launch a game through a held activity reference.
     * Every other kind treats target as a SplashFragment.
     */
    @Override
    public boolean handleClick(View v) {
        switch (this.type) {
            case 0:
                ((StreakEarnedBackFragment) this.target).onContinueClicked();
                break;
            case 3:
                PopupDialog popupDialog = new PopupDialog(((PopupOwner) this.target).context, (byte) 3);
                popupDialog.showEditFavoriteDialog(null);
                EditFavoriteChangeCallback editFavoriteChangeCallback = new EditFavoriteChangeCallback(this, (byte) 7);
                // Reuses the dialog's listener holder if it has one, and otherwise creates and
                // attaches one. The holder is then pointed at a kind-7 callback that routes back
                // to this dispatcher.
                ListenerDisposable listenerDisposable = (ListenerDisposable) popupDialog.mediaContainer;
                if (listenerDisposable == null) {
                    listenerDisposable = new ListenerDisposable((byte) 24);
                    popupDialog.mediaContainer = listenerDisposable;
                }
                listenerDisposable.callback = editFavoriteChangeCallback;
                break;
            case 6:
                FindMistakePhrasesFragment findMistakePhrasesFragment = (FindMistakePhrasesFragment) this.target;
                // Ignored while the phase is already 2 or when canStart refuses.
                if (findMistakePhrasesFragment.phase != 2 && findMistakePhrasesFragment.canStart()) {
                    int retries = findMistakePhrasesFragment.retries;
                    // Any nonzero retry count becomes 2, so 5 becomes 2; 0 stays 0.
                    findMistakePhrasesFragment.retries = retries != 0 ? 2 : retries;
                    findMistakePhrasesFragment.setPhase(2);
                    // This branch runs only when phase still reads 0 after setPhase(2); the field
                    // is set to 2 explicitly below either way.
                    if (findMistakePhrasesFragment.phase == 0) {
                        ViewGroup optionsContainer = findMistakePhrasesFragment.optionsContainer;
                        if (optionsContainer != null && optionsContainer.getChildCount() > 0) {
                            for (int i = 0; i < findMistakePhrasesFragment.optionsContainer.getChildCount(); i++) {
                                View childAt = findMistakePhrasesFragment.optionsContainer.getChildAt(i);
                                // Clicks every child that is not a TextView and is tagged 32768;
                                // the kind-1 DelayedRunnable then runs 1.5 s later.
                                if (!(childAt instanceof TextView) && ((Integer) childAt.getTag()).intValue() == 32768) {
                                    childAt.callOnClick();
                                }
                            }
                        }
                        new Handler().postDelayed(new DelayedRunnable(this, (byte) 1), 1500);
                    } else {
                        findMistakePhrasesFragment.startRound();
                    }
                    findMistakePhrasesFragment.phase = 2;
                    break;
                }
                break;
            case 11:
                ((PhaseController) this.target).setPhase(3);
                break;
            case 12:
                ((ReviewController) this.target).advance();
                break;
            case 18:
                LaunchRequest launchRequest = (LaunchRequest) this.target;
                // activityRef.get() must return a live wpActivity. The game launches with the
                // settings' level id and the fixed arguments 0L, null and true.
                AbstractActivity launchActivity = (wpActivity) launchRequest.activityRef.get();
                launchActivity.initiateLaunch(launchRequest.gameId, launchRequest.settings.levelId, 0L, null, true);
                break;
            case 19:
                ResumeRequest resumeRequest = (ResumeRequest) this.target;
                // Kind 19 launches the same way, but only when canResume is set.
                if (resumeRequest.canResume) {
                    AbstractActivity resumeActivity = (wpActivity) resumeRequest.activityRef.get();
                    resumeActivity.initiateLaunch(resumeRequest.gameId, resumeRequest.settings.levelId, 0L, null, true);
                    break;
                }
                break;
            default:
                SplashFragment splashFragment = (SplashFragment) this.target;
                // While neither introShown nor profileReady is set, the splash only advances.
                // Otherwise, if it is still attached, it replaces the main content with a
                // PlacementBeginnerFragment that carries the splash flag, using custom enter and
                // exit animations.
                if (!splashFragment.introShown && !splashFragment.profileReady) {
                    splashFragment.showNext();
                    break;
                } else if (splashFragment.getActivity() != null) {
                    BackStackRecord backStackHolder = new BackStackRecord(new BackStackHolder(splashFragment.getActivity().getSupportFragmentManager()));
                    backStackHolder.setCustomAnimations(AppPrefs.getEnterAnimation(splashFragment.getContext()), AppPrefs.getExitAnimation(splashFragment.getContext()), 0, 0);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("splash", splashFragment.splash);
                    BaseFragment placementBeginnerFragment = new PlacementBeginnerFragment();
                    placementBeginnerFragment.setArguments(bundle);
                    backStackHolder.replace(R.id.mainContentFragments, placementBeginnerFragment, "placement_beginner_fragment_tag", 1);
                    backStackHolder.commit(false);
                    break;
                }
                break;
        }
        return false;
    }

    @Override
    public void onCancel() {
        // Only kind 4 reacts: it disables the holder and clears the saved favorite through the
        // held context. Other kinds do nothing.
        switch (this.type) {
            case 4:
                ContextHolder contextHolder = (ContextHolder) this.target;
                contextHolder.enabled = false;
                AppPreferences.clearSavedFavorite((Context) contextHolder.contextRef.get());
                return;
            default:
                return;
        }
    }

    /**
     * Runs the same steps as clearInput, but the posted kind-28 runnable carries both the title
     * and the hint.
     */
    public void setTitleAndHint(String title, String hint) {
        OnboardingFragment fragment = (OnboardingFragment) this.target;
        fragment.inputState.locked = false;
        View view = fragment.hintView;
        if (view != null && fragment.hintInput != null) {
            view.post(new TitleHintRunnable(this, title, hint, (byte) 28));
            fragment.hintInput.setText("");
            fragment.hintInput.setHintTextColor(0);
            fragment.hintView.setAlpha(0.0f);
        }
    }

    @Override
    public void onSettingChanged(int setting) {
        switch (this.type) {
            case 7:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                // Requires the settings fragment to be attached, with both context and activity
                // present.
                if (settingsFragment.getContext() != null && settingsFragment.getActivity() != null) {
                    EventBus eventBus;
                    int eventCode;
                    // Setting 2 logs event 4 and setting 3 logs event 5. Any other setting posts
                    // SettingEvent(setting, 1, sessionId) and returns without logging.
                    if (setting != 2) {
                        if (setting != 3) {
                            EventBus.getDefault().post(new SettingEvent(setting, 1, settingsFragment.sessionId));
                            return;
                        }
                        eventBus = EventBus.getDefault();
                        eventCode = 5;
                    } else {
                        eventBus = EventBus.getDefault();
                        eventCode = 4;
                    }
                    AnalyticsLogger.logEvent(eventCode, eventBus);
                }
                return;
            default:
                CounterView counterView = (CounterView) this.target;
                if (counterView.getContext() != null) {
                    if (setting != 10) {
                        EventBus.getDefault().post(new SettingEvent(setting, 1, counterView.sessionId));
                    } else {
                        // Setting 10 increments by 0 when the counter's mode is 1 and by 1
                        // otherwise. It then uploads the mode under "ch" and logs event 46.
                        counterView.counter.increment(counterView.getContext(), counterView.counter.mode == 1 ? 0 : 1);
                        CloudSyncManager.uploadCategoryValue(counterView.getContext(), "ch", 0, 0, counterView.counter.mode);
                        ConfigFetcher.logEvent(46, counterView.getContext(), 0);
                    }
                }
                return;
        }
    }

    /**
     * Enabled gives the card a 2 dp elevation and the normal colors; disabled drops the elevation
     * to 0 and uses the disabled colors. Card and title update independently, each only while its
     * view exists and the fragment is attached.
     */
    public void setButtonEnabled(boolean enabled) {
        OnboardingFragment fragment = (OnboardingFragment) this.target;
        if (fragment.buttonCard != null && fragment.getActivity() != null) {
            fragment.nextButton.setEnabled(enabled);
            fragment.buttonCard.setCardElevation(enabled ? AppPrefs.dpToPx(2.0f) : 0.0f);
            fragment.buttonCard.setCardBackgroundColor(fragment.getActivity().getColor(enabled ? R.color.on_boarding_button_background_color : R.color.on_boarding_button_background_color_disabled2));
        }
        TextView textView = fragment.titleView;
        if (textView != null && fragment.getActivity() != null) {
            textView.setTextColor(fragment.getActivity().getColor(enabled ? R.color.on_boarding_button_text_color : R.color.on_boarding_button_text_color2));
        }
    }

    public void setTitle(String title) {
        TextView textView = ((OnboardingFragment) this.target).titleView;
        if (textView != null) {
            textView.setText(title);
        }
    }

    public void setNextVisibility(int visibility) {
        View view = ((OnboardingFragment) this.target).nextButton;
        if (view != null) {
            view.setVisibility(OnboardingFragment.toVisibility(visibility));
        }
    }

    public void updateLayout() {
        ((OnboardingFragment) this.target).refreshLayout();
    }

    public void setSkipVisibility(int visibility) {
        View view = ((OnboardingFragment) this.target).skipButton;
        if (view != null) {
            view.setVisibility(OnboardingFragment.toVisibility(visibility));
        }
    }

    public void setRootVisibility(int visibility) {
        View view = ((OnboardingFragment) this.target).rootView;
        if (view != null) {
            view.setVisibility(OnboardingFragment.toVisibility(visibility));
        }
    }

    /**
     * Nothing happens on success; the item is only cast to Void.
     */
    @Override
    public void onSuccess(Object item) {
        Void unused = (Void) item;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // getClass() throws NullPointerException when t is null, before the continuation is
        // resumed.
        t.getClass();
        ((Continuation) this.target).resumeWith(new Result(t));
    }

    /**
     * Resumes the continuation exactly once. A successful non-null body resumes with the body, and
     * a successful null body resumes with a NullBodyException naming the service class and method.
     * Any unsuccessful response resumes with an HttpException.
     */
    @Override
    public void onComplete(Call call, Response response) {
        Continuation continuation = (Continuation) this.target;
        if (response.raw.isSuccessful()) {
            Object obj = response.body;
            if (obj == null) {
                // The request must carry a ServiceMethodTag; getClass() makes a missing tag fail
                // with NullPointerException before the cast.
                Object tag = call.request().tag(ServiceMethodTag.class);
                tag.getClass();
                ServiceMethodTag serviceMethodTag = (ServiceMethodTag) tag;
                Class cls = serviceMethodTag.serviceClass;
                Method method = serviceMethodTag.method;
                continuation.resumeWith(new Result(new NullBodyException("Response from " + cls.getName() + '.' + method.getName() + " was null but response body type was declared as non-null")));
                return;
            }
            continuation.resumeWith(obj);
            return;
        }
        continuation.resumeWith(new Result(new HttpException(response)));
    }

    /**
     * Restores a fixed drawable and resets the horizontal scale to 1.
     */
    public void resetImage() {
        OnboardingFragment fragment = (OnboardingFragment) this.target;
        ImageView imageView = fragment.imageView;
        if (imageView != null) {
            imageView.setImageResource(2131230871);
            fragment.imageView.setScaleX(1.0f);
        }
    }

    public void setImageVisibility(int visibility) {
        ImageView imageView = ((OnboardingFragment) this.target).imageView;
        if (imageView != null) {
            imageView.setVisibility(OnboardingFragment.toVisibility(visibility));
        }
    }

    /**
     * Animates a fraction from 0 to 1 over 350 ms with an accelerating curve. The listener
     * receives the progress at start and nextProgress as its two endpoints.
     */
    public void animateProgress(int nextProgress) {
        ProgressBar progressBar = ((OnboardingFragment) this.target).progressBar;
        if (progressBar != null) {
            // Read before the animator starts, so the start point stays fixed while the animation
            // runs.
            int i = progressBar.getProgress();
            ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
            ofFloat.setDuration(350);
            ofFloat.setInterpolator(new AccelerateInterpolator());
            ofFloat.addUpdateListener(new ProgressAnimationListener(this, i, nextProgress));
            ofFloat.start();
        }
    }

    public void setProgressVisibility(int visibility) {
        View view = ((OnboardingFragment) this.target).progressBar;
        if (view != null) {
            view.setVisibility(OnboardingFragment.toVisibility(visibility));
        }
    }

    /**
     * Closes the target resource. Anything thrown by close is rethrown through sneakyThrow without
     * being wrapped, so callers see its own type.
     */
    @Override
    public void onError(Throwable t) {
        try {
            ((ClosableResource) this.target).close();
        } catch (Throwable t2) {
            throw sneakyThrow(t2);
        }
    }

    /**
     * Returns a canonical instance equal to string: an existing key from the cache if one is
     * found, otherwise string itself after it is stored with a sentinel value. An entry with a
     * null key counts as absent. When putIfAbsent finds a value already present, an equal key was
     * stored after the lookup, so the loop looks again.
     */
    public Object internKey(String string) {
        LocalCache localCache = (LocalCache) this.target;
        // Retries until an existing key is found or this one is stored.
        do {
            Tail entry;
            if (string == null) {
                entry = null;
            } else {
                int hash = localCache.hash(string);
                entry = localCache.segmentFor(hash).getEntry(hash, string);
            }
            if (entry != null) {
                Object key = entry.getKey();
                if (key != null) {
                    return key;
                }
            }
        } while (((Sentinel) localCache.putIfAbsent(string, Sentinel.VALUE)) != null);
        return string;
    }

    /**
     * Tasks still marked pending are left in place. Otherwise the task is removed while holding
     * the list's own monitor, which other code touching items must also lock.
     */
    public void removeFromQueue(Task task) {
        if (!task.pending) {
            TaskQueue taskQueue = (TaskQueue) this.target;
            synchronized ((ArrayList) taskQueue.items) {
                ((ArrayList) taskQueue.items).remove(task);
            }
        }
    }

    /**
     * Resets GameProgress's static state and instance value and rebuilds it. It then starts
     * wpActivity for a result with request code 666 and extras for the review id, the game type
     * and the topic.
     */
    public void openReviewActivity() {
        BaseFragment fragment = (OnboardingFragment) this.target;
        if (fragment.getActivity() != null) {
            // The instance is taken before the static reference is cleared, so its value can still
            // be zeroed; getInstance is then called again on the reset fields.
            GameProgress instance = GameProgress.getInstance(fragment.getContext());
            Context context = fragment.getContext();
            if (GameProgress.instance != null) {
                ArrayList arrayList = GameProgress.items;
                if (arrayList != null) {
                    arrayList.clear();
                    GameProgress.items = null;
                }
            }
            GameProgress.level = 0;
            GameProgress.instance = null;
            GameProgress.score = 0;
            GameProgress.hints = 0;
            instance.value = 0.0f;
            GameProgress.getInstance(context);
            Intent intent = new Intent(fragment.getActivity(), wpActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("reviewAppID", 2);
            bundle.putInt("gameTypeFlag", 14);
            bundle.putInt("TopicID", 666);
            intent.putExtras(bundle);
            fragment.startActivityForResult(intent, 666);
            // On SDK 33 and above, the transition call also passes the app background color; older
            // versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= 33) {
                fragment.getActivity().overridePendingTransition(AppPrefs.getEnterAnimation(fragment.getContext()), AppPrefs.getExitAnimation(fragment.getContext()), fragment.getActivity().getColor(R.color.app_background));
            } else {
                fragment.getActivity().overridePendingTransition(AppPrefs.getEnterAnimation(fragment.getContext()), AppPrefs.getExitAnimation(fragment.getContext()));
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable passes through unchecked; the
        // RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    /**
     * The onboarding goes to step (or the next step after it that has a screen).
     */
    public void goTo(int step) {
        ((OnboardingFragment) this.target).goTo(step);
    }

    public void next() {
        ((OnboardingFragment) this.target).next();
    }

    public void goBack() {
        ((OnboardingFragment) this.target).goBack();
    }

    // Whether the onboarding's buttons take taps (a step sliding out turns them off).
    public boolean controlsEnabled = true;

    public void setControlsEnabled(boolean enabled) {
        controlsEnabled = enabled;
    }
}
