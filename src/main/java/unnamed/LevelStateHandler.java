/*
 * A multi-purpose handler whose byte type decides how its untyped target, and for some types its
 * callback, is cast and used by each interface method. Built with a WeakReference to a Context, it
 * reads and writes the LevelsState table, whose rows are keyed by LanguageID, AppID, GroupID and
 * LevelID and carry an integer State. Its read methods fall back to fixed defaults when the
 * context is gone, the helper or cursor is null, or no row matches. Other types wrap an auth
 * client for token, profile and email-link requests, a reference-counted shared-instance registry,
 * or fragments, dialogs and onboarding screens whose callbacks it forwards. Each method casts
 * target without checking, so the type and target given at construction must match the method the
 * caller invokes.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;
import com.google.android.gms.common.api.Status;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class LevelStateHandler implements ViewClickCallback, TouchListener, AccessibilityAction, ResumeCallback, DialogDismissCallback, InstancePool, ReviewCallback, ViewActionHandler, PendingResultSource, PositionListener, CancelCallback, ViewTypeResolver, BoundValueProvider, OnboardingCallback {
    /**
     * Fixed at construction; every switch below branches on it, and methods without a switch
     * assume the one type whose target they cast.
     */
    public final byte type;
    /**
     * The object each method casts and acts on. Its class depends on type, for example a
     * WeakReference of a Context for the LevelsState methods or a SharedResource for acquire and
     * release.
     */
    public Object target;
    // Type 25 holds the listeners of a progress job: target the ProgressListener of a progress
    // load (CloudSyncManager.finishUpload), callback the TransferCallback of a transfer
    // (SyncFragment).
    public Object callback;

    /**
     * Type 12. The target is an unmodifiable view, so later changes to the passed list still show
     * through it, but callers of get() cannot modify it.
     */
    public LevelStateHandler(ArrayList arrayList) {
        this.type = (byte) 12;
        this.target = Collections.unmodifiableList(arrayList);
    }

    /**
     * Leaves target null. A caller must set the public target field before any method that casts
     * it runs.
     */
    public LevelStateHandler(byte type) {
        this.type = type;
    }

    /**
     * Type 20. The context is held weakly so the handler does not keep it alive. Every LevelsState
     * method first checks that the reference is still set.
     */
    public LevelStateHandler(Context context) {
        this.type = (byte) 20;
        this.target = new WeakReference(context);
    }

    public LevelStateHandler(Object obj, byte type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Type 23. Only the failure result is kept as target; the result source is not stored.
     */
    public LevelStateHandler(AuthFailureResult failureResult, ResultSource resultSource) {
        this.type = (byte) 23;
        this.target = failureResult;
    }

    /**
     * Type 26: the answer to a finished achievement tile's "start again?" question; target the
     * presenter of the tile's screen, callback the tile's state.
     */
    public LevelStateHandler(LevelPresenter presenter, TouchEventState state) {
        this.type = (byte) 26;
        this.target = presenter;
        this.callback = state;
    }

    @Override
    public final Object get() {
        // Returned as is. This lets SingletonProvider.of wrap the handler and cache the value.
        return this.target;
    }

    @Override
    public final void onViewClick(View view) {
        // Only type 14 opens the info dialog with the panel's context. Every other type treats
        // target as a DialogController and dismisses it with false.
        switch (this.type) {
            case 14:
                new InfoDialog().show(((InfoPanel) this.target).getContext());
                return;
            default:
                ((DialogController) this.target).dismiss(false);
                return;
        }
    }

    private void noOp() {
    }

    /**
     * Counts rows of the app in state 1 or 2, over all languages, with LevelID above 1. It answers
     * false only when that count is read as 0 or less. A missing context, null helper or cursor,
     * empty result or any exception keeps the default true. For example, a user with only level 1
     * finished gets count 0 and therefore false.
     */
    public final Boolean hasCompletedAnyLevel(int appID) {
        WeakReference weakReference = (WeakReference) this.target;
        boolean completed = true;
        try {
            if (weakReference.get() != null) {
                BaseDatabaseHelper mDBhelper = DatabaseOpener.open((Context) weakReference.get());
                if (mDBhelper != null) {
                    Cursor cursor = mDBhelper.rawQuery("Select Count(*) from LevelsState Where (State = 2 OR State = 1) AND AppID = " + appID + " AND LevelID > 1");
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            if (cursor.getInt(0) <= 0) {
                                completed = false;
                            }
                        }
                        cursor.close();
                    }
                }
            }
        } catch (Exception unused) {
            // query errors keep the default answer
        }
        return completed;
    }

    /**
     * Same pattern as hasCompletedAnyLevel, but it counts only state-2 rows for one language and
     * app. It again returns true unless a count of zero is actually read.
     */
    public final Boolean hasCompletedLevels(int appID, int languageID) {
        WeakReference weakReference = (WeakReference) this.target;
        boolean completed = true;
        try {
            if (weakReference.get() != null) {
                BaseDatabaseHelper mDBhelper = DatabaseOpener.open((Context) weakReference.get());
                if (mDBhelper != null) {
                    Cursor cursor = mDBhelper.rawQuery("Select Count(*) from LevelsState Where State = 2 AND LanguageID = " + languageID + " AND AppID = " + appID);
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            if (cursor.getInt(0) <= 0) {
                                completed = false;
                            }
                        }
                        cursor.close();
                    }
                }
            }
        } catch (Exception unused) {
            // query errors keep the default answer
        }
        return completed;
    }

    /**
     * Caps level ids at the smaller of the app's level count for this language and its unlocked
     * level count for the native language. It then counts state-2 rows of the group at or below
     * that cap. For example, with a cap of 10 and completed levels 3 and 12, the count is 1 and
     * the result is false. A missing context or helper leaves the count at 0, so the answer is
     * true. Unlike the two methods above, this one has no catch, so query errors propagate.
     */
    public final boolean hasNoCompletedLevelsBelow(int languageID, int appID, int groupID) {
        WeakReference weakReference = (WeakReference) this.target;
        int completedCount = 0;
        if (weakReference.get() != null) {
            BaseDatabaseHelper mDBhelper = DatabaseOpener.open((Context) weakReference.get());
            if (mDBhelper != null) {
                int min = Math.min(AppUtils.getLevelCount(appID, (Context) weakReference.get(), languageID), AppUtils.getUnlockedLevelCount(appID, (Context) weakReference.get(), PrefsUtils.getNativeLanguageCode((Context) weakReference.get())));
                Cursor cursor = mDBhelper.rawQuery(AnalyticsHelper.buildQuery(languageID, appID, "Select LevelID from LevelsState Where LanguageID = ", " AND AppID = ", " AND GroupID = ").append(groupID).append(" AND State = 2").toString());
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            // Level ids above the cap are ignored, so levels finished beyond what
                            // is currently unlocked do not count.
                            if (cursor.getInt(0) <= min) {
                                completedCount++;
                            }
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }
            }
        }
        return completedCount == 0;
    }

    /**
     * Scans every language's row for this app and level. It is true as soon as any row is in state
     * 1 or 2, and false when there are no rows or no context.
     */
    public final Boolean hasProgress(int appID, int levelID) {
        boolean progress = false;
        WeakReference weakReference = (WeakReference) this.target;
        if (weakReference.get() != null) {
            BaseDatabaseHelper mDBhelper = DatabaseOpener.open((Context) weakReference.get());
            if (mDBhelper != null) {
                Cursor cursor = mDBhelper.rawQuery("Select State from LevelsState Where AppID = " + appID + " AND LevelID = " + levelID);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            int state = cursor.getInt(0);
                            if (state == 1 || state == 2) {
                                progress = true;
                            }
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }
            }
        }
        return progress;
    }

    /**
     * Builds one LevelStateEntry per row for the language and app, in cursor order. It returns an
     * empty list when the context, helper or cursor is missing or nothing matches.
     */
    public final ArrayList<LevelStateEntry> getAllLevelStates(int languageID, int appID) {
        ArrayList<LevelStateEntry> arrayList = new ArrayList<>();
        WeakReference weakReference = (WeakReference) this.target;
        if (weakReference.get() != null) {
            BaseDatabaseHelper mDBhelper = DatabaseOpener.open((Context) weakReference.get());
            if (mDBhelper != null) {
                Cursor cursor = mDBhelper.rawQuery("Select LevelID, State from LevelsState Where LanguageID = " + languageID + " and AppID = " + appID);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        // Collects a log line of level-state pairs. For example, rows (1,2) and
                        // (4,0) log "getAllLevelsState:[appID]=1-2; 4-0; ". The log is written
                        // only when at least one row exists.
                        StringBuilder sb = new StringBuilder("");
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            sb.append(cursor.getInt(0));
                            sb.append("-");
                            sb.append(cursor.getInt(1));
                            sb.append("; ");
                            int levelId = cursor.getInt(0);
                            int state = cursor.getInt(1);
                            LevelStateEntry entry = new LevelStateEntry();
                            entry.levelId = levelId;
                            entry.state = state;
                            arrayList.add(entry);
                            cursor.moveToNext();
                        }
                        Logger3.getInstance().log("getAllLevelsState:[" + appID + "]=" + sb);
                    }
                    cursor.close();
                }
            }
        }
        return arrayList;
    }

    /**
     * The target must be an AuthApiClient. The request is posted to "/emailLinkSignin" on its
     * identity endpoint with the client's API key. The endpoint's request context and a fresh
     * EmailLinkSignInResponse are passed along, and the outcome reaches the caller through
     * EmailLinkCallback.
     */
    public void requestEmailLinkSignIn(EmailLinkSignInRequest request, SignInCallback callback) {
        EmailLinkCallback emailLinkCallback = new EmailLinkCallback(this, callback, (byte) 0);
        AuthApiClient apiClient = (AuthApiClient) this.target;
        HttpRequester.post(((ApiEndpoint) apiClient.identityEndpoint).buildUrl("/emailLinkSignin", (String) apiClient.apiKey), request, emailLinkCallback, new EmailLinkSignInResponse(), (SharedDelegate) ((ApiEndpoint) apiClient.identityEndpoint).requestContext);
    }

    /**
     * Fetches account info with the token's access token. AccountInfoCallback receives every
     * sign-in detail and the token so that it can finish the sign-in once the account info
     * arrives.
     */
    public void requestProfile(AuthToken authToken, String rawUserInfo, String providerId, Boolean isNewUser, ProviderCredential credential, SignInCallback callback, TokenCallback tokenCallback) {
        String accessToken = authToken.accessToken;
        GetAccountInfoRequest request = new GetAccountInfoRequest(accessToken);
        AccountInfoCallback accountInfoCallback = new AccountInfoCallback(this, tokenCallback, providerId, rawUserInfo, isNewUser, credential, callback, authToken);
        ((AuthApiClient) this.target).getAccountInfo(request, accountInfoCallback);
    }

    /**
     * The token string must not be empty. A stored token that is still valid is handed to
     * tokenCallback at once, with no network call. Otherwise its refresh token is posted to
     * "/token" on the token endpoint, and TokenRefreshCallback delivers the new token.
     */
    public void requestToken(String str, TokenCallback tokenCallback) {
        StringChecks.checkNotEmpty(str);
        AuthToken authToken = AuthToken.parse(str);
        if (authToken.isValid()) {
            tokenCallback.onToken(authToken);
            return;
        }
        String refreshToken = authToken.refreshToken;
        RefreshTokenRequest request = new RefreshTokenRequest(refreshToken);
        AuthApiClient apiClient = (AuthApiClient) this.target;
        TokenRefreshCallback refreshCallback = new TokenRefreshCallback(this, tokenCallback, (byte) 6);
        HttpRequester.post(((ApiEndpoint) apiClient.tokenEndpoint).buildUrl("/token", (String) apiClient.apiKey), request, refreshCallback, new AuthToken(), (SharedDelegate) ((ApiEndpoint) apiClient.tokenEndpoint).requestContext);
    }

    /**
     * Ends in exactly one of two calls. If the response needs confirmation or carries a non-empty
     * error message, callback.onFailure receives the credential, email and tenant with a status:
     * 17012 for confirmation, otherwise one mapped from the message. In every other case it builds
     * a Bearer AuthToken from the response's tokens and expiry and continues with requestProfile.
     */
    public static void completeSignIn(LevelStateHandler levelStateHandler, AssertionResponse response, SignInCallback callback, TokenCallback tokenCallback) {
        if (response.needsConfirmation || !TextUtils.isEmpty(response.errorMessage)) {
            ProviderCredential credential = response.toCredential();
            String email = response.email;
            String tenantId = response.tenantId;
            Status status = response.needsConfirmation ? new Status(17012, null, null) : StatusMapper.fromErrorMessage(response.errorMessage);
            callback.onFailure(new AuthFailureResult(status, credential, email, tenantId));
            return;
        }
        levelStateHandler.requestProfile(new AuthToken(response.refreshToken, response.accessToken, Long.valueOf(response.expiresIn), "Bearer"), response.rawUserInfo, response.providerId, response.isNewUser, response.toCredential(), callback, tokenCallback);
    }

    @Override
    public final boolean performAction(View v) {
        // Type 17 acts as the swipe-to-dismiss accessibility action. Any other type moves a
        // ViewPager2 back one page.
        switch (this.type) {
            case 17: {
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
                if (swipeDismissBehavior.canSwipeDismissView(v)) {
                    boolean isRtl = v.getLayoutDirection() == 1;
                    int direction = com.google.android.material.behavior.SwipeDismissAccess.swipeDirection(swipeDismissBehavior);
                    // A width's worth of offset pointing left is chosen for direction 0 in
                    // right-to-left layout or direction 1 in left-to-right layout. Layout
                    // direction 1 is right-to-left. For example, a 300-pixel view with direction 0
                    // in a left-to-right layout moves +300, to the right.
                    int width = ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) ? -v.getWidth() : v.getWidth();
                    WeakHashMap weakHashMap = ViewStateRegistry.states;
                    v.offsetLeftAndRight(width);
                    // Shifting the view off by its full width and hiding it completes the
                    // dismissal without an animation, before the listener is told.
                    v.setAlpha(0.0f);
                    SwipeDismissBehavior.OnDismissListener listener = swipeDismissBehavior.getListener();
                    if (listener != null) {
                        listener.onDismiss(v);
                    }
                    return true;
                }
                // Returning false reports that the action was not performed when the behavior
                // refuses to dismiss this view.
                return false;
            }
            default: {
                ViewPager2 viewPager2 = (ViewPager2) v;
                SharedDelegate delegate = (SharedDelegate) this.target;
                // The page index is read from the given pager but applied to the host pager in the
                // delegate. For example, a current item of 3 smooth-scrolls the host to 2. True is
                // returned even when user input is disabled and nothing moves.
                int currentItem = viewPager2.getCurrentItem() - 1;
                ViewPager2 hostPager = (ViewPager2) delegate.host;
                if (hostPager.isUserInputEnabled()) {
                    hostPager.setCurrentItem(currentItem, true);
                }
                return true;
            }
        }
    }

    @Override
    public final void onResumeRequested() {
        ((PlaybackScreen) this.target).session.resume();
    }

    @Override
    public final void onDialogDismissed() {
        ((RulesLearnWordsFragment) this.target).internetDialogShown = false;
    }

    @Override
    public final Object acquire() {
        SharedResource resource = (SharedResource) this.target;
        SharedInstanceRegistry registry = SharedInstanceRegistry.instance;
        Object payload;
        synchronized (registry) {
            CachedInstance cached = (CachedInstance) registry.instances.get(resource);
            if (cached == null) {
                cached = new CachedInstance(resource.create());
                registry.instances.put(resource, cached);
            }
            Future future = cached.destroyTask;
            if (future != null) {
                future.cancel(false);
                cached.destroyTask = null;
            }
            cached.refCount++;
            payload = cached.payload;
        }
        return payload;
    }

    @Override
    public final void onReviewRequested() {
        // Does nothing once the fragment is detached from its activity. Otherwise
        // ReviewFlowListener handles the completed review-flow request.
        BaseFragment fragment = (ReviewPromptFragment) this.target;
        if (fragment.getActivity() != null) {
            ReviewClient reviewClient = ReviewClientFactory.create(fragment.getActivity());
            reviewClient.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(fragment, reviewClient, (byte) 6));
        }
    }

    // As a release listener (PressFadeTouchListener) it acts as onAction: the slow sound buttons
    // of listen and find (type 2) and of the vocabulary (type 22).
    @Override
    public final void onRelease(View view) {
        // Release and action share one code path, so a press that fades and a click behave the
        // same.
        onAction(view);
    }

    @Override
    public final boolean onAction(View view) {
        switch (this.type) {
            case 22: {
                // The slow speed button of the vocabulary: the word shown, at the slow speed.
                VocabularyFragmentBase fragment = (VocabularyFragmentBase) this.target;
                // Guards against a page index past the end of the word list, where nothing is
                // played. Every branch of onAction returns false.
                if (fragment.pageIndex < fragment.words.size()) {
                    WordItem word = fragment.words.get(fragment.pageIndex);
                    ((com.norvotix.activities.baseGames.wpActivity) fragment.activityRef.get()).playSound(word.type, AppPreferences.getSlowSpeed(fragment.getContext()), word.soundId, 0L);
                }
                return false;
            }
            case 2: {
                RulesListenFindFragment rulesListenFindFragment = (RulesListenFindFragment) this.target;
                // The round is reset before the current word is selected again. If the index has
                // already run past the list, only the reset happens.
                rulesListenFindFragment.resetRound();
                if (rulesListenFindFragment.currentWordIndex < rulesListenFindFragment.soundWordIds.size()) {
                    rulesListenFindFragment.selectWord(((SoundWordId) rulesListenFindFragment.soundWordIds.get(rulesListenFindFragment.currentWordIndex)).id, true);
                }
                return false;
            }
            case 7: {
                OnboardingChoiceFragment choiceFragment = (OnboardingChoiceFragment) this.target;
                // The chosen option is saved before advancing, so the next onboarding step can
                // read it. Advancing is skipped while no dispatcher is set.
                AppUtils.saveOnboardingChoice(choiceFragment.getActivity(), choiceFragment.selectedOption);
                OnboardingDispatcher onboardingDispatcher = choiceFragment.dispatcher;
                if (onboardingDispatcher != null) {
                    onboardingDispatcher.next();
                }
                return false;
            }
            case 13: {
                // The adapter's context must be a MainActivity, because its fragment manager
                // drives the transaction.
                Context context = (Context) ((LevelListAdapter) this.target).context;
                CountSink countSink = new CountSink();
                // A ConfigFetcher becomes the listener only when none is set yet.
                if (countSink.listener == null) {
                    countSink.listener = new ConfigFetcher((byte) 12);
                }
                BackStackHolder supportFragmentManager = new BackStackHolder(((MainActivity) context).getSupportFragmentManager());
                ScreenTransaction transaction = Errors.beginTransaction(supportFragmentManager, supportFragmentManager);
                transaction.setAnimations(AppUtils.getEnterAnimation(context), AppUtils.getExitAnimation(context), 0, 0);
                // Replaces whatever is shown in the courses container with the new screen, using
                // the app's enter and exit animations.
                transaction.replace(R.id.CoursesContentContainer, countSink, null);
                transaction.commit(true);
                return false;
            }
            case 16:
                ((ReviewPopup) this.target).close(false);
                return false;
            default:
                ((ActionScreen) this.target).finish(true);
                return false;
        }
    }

    @Override
    public final void onPendingResult() {
        Object details = ((AuthFailureResult) this.target).details;
        // always ends in a NullPointerException
        throw null;
    }

    @Override
    public final void onPositionChanged(int position, int offset) {
        ((ScrollTracker) this.target).lastPosition = position;
    }

    @Override
    public final void release(Object obj) {
        SharedResource resource = (SharedResource) this.target;
        SharedInstanceRegistry registry = SharedInstanceRegistry.instance;
        synchronized (registry) {
            CachedInstance cached = (CachedInstance) registry.instances.get(resource);
            if (cached == null) {
                // Releasing a resource that was never acquired, or whose entry is already gone,
                // fails here.
                throw new IllegalArgumentException("No cached instance found for " + resource);
            }
            Object payload = cached.payload;
            Checks.checkArgument("Releasing the wrong instance", obj == payload);
            Checks.checkState("Refcount has already reached zero", cached.refCount > 0);
            int remaining = cached.refCount - 1;
            cached.refCount = remaining;
            if (remaining == 0) {
                // At most one destroy task may be pending per entry, since acquire clears the
                // field when it cancels one.
                Checks.checkState("Destroy task already scheduled", cached.destroyTask == null);
                ScheduledExecutorService destroyer = registry.destroyer;
                // The single-thread scheduler is created on first need and kept in the registry
                // for later releases.
                if (destroyer == null) {
                    destroyer = Executors.newSingleThreadScheduledExecutor(ThreadFactories.named("grpc-shared-destroyer-%d"));
                    registry.destroyer = destroyer;
                }
                cached.destroyTask = destroyer.schedule(new SafeRunnable(new DeferredTask(registry, cached, resource, obj, (byte) 13)), 1L, TimeUnit.SECONDS);
            }
        }
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onContinue() {
        ((PlaybackScreen) this.target).session.resume();
    }

    /**
     * Type 26: yes starts the tile again, its status back to 0 (not finished), so that its next
     * long press no longer asks. Other types answer as a CancelCallback.
     */
    @Override
    public final void onConfirmed(boolean confirmed) {
        if (this.type != 26) {
            CancelCallback.super.onConfirmed(confirmed);
            return;
        }
        if (confirmed) {
            ((TouchEventState) this.callback).status = 0;
        }
    }

    @Override
    public final Aligner resolve(int i) {
        SparseArray sparseArray = (SparseArray) this.target;
        Aligner config = (Aligner) sparseArray.get(i);
        return config == null ? (Aligner) sparseArray.get(16) : config;
    }

    @Override
    public final void onPrimaryAction() {
        switch (this.type) {
            case 4: {
                BaseFragment fragment = (OnboardingStartFragment) this.target;
                HostActivity2 activity = (HostActivity2) fragment.getActivity();
                int courseId = AppUtils.getCourseId(activity);
                // Skipping is the default. Course 77 never consults remote config, and malformed
                // or absent config keeps true. For example, an "Onboarding" value of
                // {"skipgames":false} turns skipping off for other courses.
                boolean skipGames = true;
                if (courseId != 77) {
                    String onboarding = PrefsUtils.getRemoteConfigJson(activity, "Onboarding");
                    if (onboarding != null) {
                        try {
                            JSONObject object = new JSONObject(onboarding);
                            if (!object.isNull("skipgames")) {
                                skipGames = object.getBoolean("skipgames");
                            }
                        } catch (Exception unused) {
                            // malformed onboarding data keeps the default
                        }
                    }
                }
                // Onboarding is marked complete and the skip is logged only when skipping and when
                // the host is a HostActivity. The exit animation runs in both cases.
                if (skipGames && fragment.getActivity() instanceof HostActivity) {
                    HostActivity hostActivity = (HostActivity) fragment.getActivity();
                    hostActivity.completeOnboarding();
                    hostActivity.analytics.logEvent("onb_type3_skip_games", null);
                    AnalyticsLogger.logEvent("screen_name", "screen_onb_type3_where_start_reply", FirebaseAnalytics.getInstance(hostActivity), "screen_view");
                }
                View view = fragment.getView();
                if (view != null) {
                    // Moves the view left by its own width over the onboarding_alpha_animation
                    // duration. EndActionTask then receives the skip decision to act on once the
                    // animation ends.
                    view.animate().translationX(-view.getWidth()).setDuration(fragment.getResources().getInteger(R.integer.onboarding_alpha_animation)).withEndAction(new EndActionTask((byte) 3, this, skipGames)).start();
                }
                return;
            }
            case 5:
                break;
            default:
                ((SelectionFragment) this.target).dispatcher.goTo(7);
                break;
        }
    }

    @Override
    public final void onSecondaryAction() {
        // Each type's secondary action advances its own fragment's dispatcher one step.
        switch (this.type) {
            case 4:
                ((OnboardingStartFragment) this.target).dispatcher.next();
                return;
            case 5:
                ((OnboardingIntroFragment) this.target).dispatcher.next();
                return;
            default:
                ((SelectionFragment) this.target).dispatcher.next();
                return;
        }
    }

    /**
     * The default state lives on app, group and level 1 of the given language.
     */
    public final void saveDefaultLevelState(int languageID, int levelState) {
        saveLevelState(languageID, 1, 1, 1, levelState);
    }

    /**
     * Upserts one row. It updates the row matching all four keys, and only when no row was updated
     * does it insert a new one, so repeated saves never duplicate a level. Nothing is written when
     * the context or helper is missing.
     */
    public final void saveLevelState(int languageID, int appID, int groupID, int levelID, int levelState) {
        WeakReference weakReference = (WeakReference) this.target;
        if (weakReference.get() != null) {
            BaseDatabaseHelper mDBhelper = DatabaseOpener.open((Context) weakReference.get());
            if (mDBhelper != null) {
                ContentValues contentValues = new ContentValues();
                IndexListBuilder.putIntPair(languageID, contentValues, "LanguageID", appID, "AppID");
                IndexListBuilder.putIntPair(groupID, contentValues, "GroupID", levelID, "LevelID");
                contentValues.put("State", Integer.valueOf(levelState));
                if (mDBhelper.update("LevelsState", contentValues, "LanguageID=? AND AppID=? AND GroupID=? AND LevelID=?", new String[]{String.valueOf(languageID), String.valueOf(appID), String.valueOf(groupID), String.valueOf(levelID)}) == 0) {
                    mDBhelper.insert("LevelsState", null, contentValues);
                }
            }
        }
    }

    @Override
    public final void onPurchaseRestored(PurchaseRequest purchaseRequest) {
        SubscriptionFragment subscriptionFragment = (SubscriptionFragment) this.target;
        if (subscriptionFragment.getActivity() instanceof HostActivity) {
            ((HostActivity) subscriptionFragment.getActivity()).hideProgress();
        }
        if (!subscriptionFragment.restoreHandled) {
            ArrayList products = subscriptionFragment.products;
            int size = products.size();
            for (int index = 0; index < size; index++) {
                SubscriptionProduct entry = (SubscriptionProduct) products.get(index);
                if (entry.label.equalsIgnoreCase("com.fel.one.family")) {
                    PrefsUtils.setFamilyPlan(subscriptionFragment.getActivity(), entry.history.latest().familyFlag);
                }
            }
        }
        OnboardingDispatcher onboardingDispatcher = subscriptionFragment.dispatcher;
        if (onboardingDispatcher != null) {
            onboardingDispatcher.goTo(26);
        }
    }

    @Override
    public final void onBillingStatus(BillingStatus billingStatus) {
        SubscriptionFragment subscriptionFragment = (SubscriptionFragment) this.target;
        if (subscriptionFragment.getActivity() != null) {
            if (billingStatus.code != 1) {
                new ConnectionDialog().show(subscriptionFragment.getActivity(), subscriptionFragment.getResources().getString(R.string.dialog_wrong_title), subscriptionFragment.getResources().getString(R.string.dialog_wrong_message, billingStatus.message));
            } else {
                subscriptionFragment.dispatcher.goTo(25);
            }
        }
    }

    /**
     * Returns the stored state, or 5 when the context, helper or cursor is missing, the helper is
     * closed, or no row matches. With checkPurchase, state 4 is reported as 5. Without it, states
     * 1 and 2 are reported as 4 for every level except the app's first. For example, level 3
     * stored as 2, with first level 1 and checkPurchase false, returns 4.
     */
    public final int getLevelState(int languageID, int appID, int groupID, int levelID, boolean checkPurchase) {
        WeakReference weakReference = (WeakReference) this.target;
        if (weakReference.get() != null) {
            BaseDatabaseHelper mDBhelper = DatabaseOpener.open((Context) weakReference.get());
            Cursor cursor;
            int state;
            if (mDBhelper != null && (cursor = mDBhelper.rawQuery(AnalyticsHelper.buildQuery(languageID, appID, "Select State from LevelsState Where LanguageID = ", " AND AppID = ", " AND GroupID = ").append(groupID).append(" AND LevelID = ").append(levelID).toString())) != null) {
                if (mDBhelper.isOpen() && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    state = cursor.getInt(0);
                } else {
                    state = 5;
                }
                cursor.close();
            } else {
                state = 5;
            }
            if (checkPurchase) {
                if (state == 4) {
                    state = 5;
                }
            } else if ((state == 2 || state == 1) && levelID != AppUtils.getFirstLevelId((Context) weakReference.get(), appID)) {
                state = 4;
            }
            // For app 1 on a restricted course, a state of 0 falls through and is reported as 5.
            // Every other case returns the state computed above.
            if (appID != 1 || !AppUtils.isCourseRestricted((Context) weakReference.get(), languageID) || state != 0) {
                return state;
            }
        }
        return 5;
    }

    /**
     * Joins the state-2 level ids of the learning language with commas, keeping only ids at or
     * below the smaller of the app's level counts for the native and learning languages. For
     * example, completed levels 1, 2 and 9 with a cap of 5 give a list of 1 and 2. An empty list
     * becomes the app's first level id, and a missing context gives an empty string.
     */
    public final String getCompletedLevelsString(int appID) {
        WeakReference weakReference = (WeakReference) this.target;
        String str = "";
        if (weakReference.get() != null) {
            int languageId = new InfoGoalListener((Context) weakReference.get(), false).getLanguageId();
            int nativeLanguageId = PrefsUtils.getNativeLanguageCode((Context) weakReference.get());
            BaseDatabaseHelper mDBhelper = DatabaseOpener.open((Context) weakReference.get());
            if (mDBhelper != null) {
                int min = Math.min(AppUtils.getLevelCount(appID, (Context) weakReference.get(), nativeLanguageId), AppUtils.getLevelCount(appID, (Context) weakReference.get(), languageId));
                Cursor cursor = mDBhelper.rawQuery(SqlFormatter.format(languageId, appID, "Select LevelID from LevelsState Where LanguageID = ", " AND AppID = ", " AND State = 2"));
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            int levelId = cursor.getInt(0);
                            if (levelId <= min) {
                                str = IndexListBuilder.appendWithSeparator(levelId, str, ",");
                            }
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }
            }
            // Removes a trailing separator left by appending, before the empty check.
            if (str.endsWith(",")) {
                str = Errors.trimEnd(1, 0, str);
            }
            if (str.isEmpty()) {
                return String.valueOf(AppUtils.getFirstLevelId((Context) weakReference.get(), appID));
            }
        }
        return str;
    }

    /**
     * True unless some row of the group has a state other than 2. A group with no rows, or a
     * missing context, helper or cursor, also counts as completed.
     */
    public final boolean isGroupCompleted(int languageID, int appID, int groupID) {
        boolean completed = true;
        WeakReference weakReference = (WeakReference) this.target;
        if (weakReference.get() != null) {
            BaseDatabaseHelper mDBhelper = DatabaseOpener.open((Context) weakReference.get());
            if (mDBhelper != null) {
                Cursor cursor = mDBhelper.rawQuery(AnalyticsHelper.buildQuery(languageID, appID, "Select State from LevelsState Where LanguageID = ", " AND AppID = ", " AND GroupID = ").append(groupID).toString());
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            if (cursor.getInt(0) != 2) {
                                completed = false;
                            }
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }
            }
        }
        return completed;
    }

    public final int getDefaultLevelState(int languageID, boolean checkPurchase) {
        // Reads the same app-, group- and level-1 row that saveDefaultLevelState writes.
        return getLevelState(languageID, 1, 1, 1, checkPurchase);
    }

    /**
     * Whether the level's pictures are on the device: they serve every language, so a row of the
     * level in any language whose files came (State other than 5) is enough.
     */
    public final boolean hasImages(int appID, int levelID) {
        boolean found = false;
        WeakReference weakReference = (WeakReference) this.target;
        if (weakReference.get() != null) {
            BaseDatabaseHelper mDBhelper = DatabaseOpener.open((Context) weakReference.get());
            Cursor cursor = mDBhelper != null ? mDBhelper.rawQuery("Select State from LevelsState Where AppID = ? AND LevelID = ? AND State <> 5", new String[]{String.valueOf(appID), String.valueOf(levelID)}) : null;
            if (cursor != null) {
                found = cursor.getCount() > 0;
                cursor.close();
            }
        }
        return found;
    }

    /**
     * Unlike getCompletedLevelsString, this returns only the first level id when the current
     * course is not owned. It also caps ids by the native language's unlocked level count rather
     * than its full level count. A missing context gives an empty string, and no qualifying level
     * gives the first level id.
     */
    public final String getCompletedLevelsPath(int appID) {
        String str = "";
        WeakReference weakReference = (WeakReference) this.target;
        if (weakReference.get() == null) {
            return "";
        }
        if (!LocalStore.getInstance((Context) weakReference.get()).isCourseOwned(AppUtils.getCourseId((Context) weakReference.get()))) {
            return String.valueOf(AppUtils.getFirstLevelId((Context) weakReference.get(), appID));
        }
        int languageId = new InfoGoalListener((Context) weakReference.get(), false).getLanguageId();
        BaseDatabaseHelper mDBhelper = DatabaseOpener.open((Context) weakReference.get());
        if (mDBhelper != null) {
            int min = Math.min(AppUtils.getLevelCount(appID, (Context) weakReference.get(), languageId), AppUtils.getUnlockedLevelCount(appID, (Context) weakReference.get(), PrefsUtils.getNativeLanguageCode((Context) weakReference.get())));
            Cursor cursor = mDBhelper.rawQuery(SqlFormatter.format(languageId, appID, "Select LevelID from LevelsState Where LanguageID = ", " AND AppID = ", " AND State = 2"));
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        int levelId = cursor.getInt(0);
                        if (levelId <= min) {
                            str = IndexListBuilder.appendWithSeparator(levelId, str, ",");
                        }
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }
        }
        if (str.endsWith(",")) {
            str = Errors.trimEnd(1, 0, str);
        }
        return str.isEmpty() ? String.valueOf(AppUtils.getFirstLevelId((Context) weakReference.get(), appID)) : str;
    }

    /**
     * Moves every row in state 3, across all languages and apps, to state 5 in a single update.
     */
    public final void unlockStalledLevels() {
        WeakReference weakReference = (WeakReference) this.target;
        if (weakReference.get() != null) {
            BaseDatabaseHelper mDBhelper = DatabaseOpener.open((Context) weakReference.get());
            if (mDBhelper != null) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("State", Integer.valueOf(5));
                mDBhelper.update("LevelsState", contentValues, "State =? ", new String[]{String.valueOf(3)});
            }
        }
    }

    /**
     * With shouldCheckPrevious set and some level of the group completed at or below the cap, it
     * returns whether this exact level is in state 2. In every other case only the app's first
     * level counts as unlocked. For example, a group with level 2 completed answers true for level
     * 2 and false for level 3. A missing context gives false.
     */
    public final boolean isLevelUnlocked(int languageID, int appID, int groupID, int levelID, boolean shouldCheckPrevious) {
        WeakReference weakReference = (WeakReference) this.target;
        if (weakReference.get() != null) {
            BaseDatabaseHelper mDBhelper = DatabaseOpener.open((Context) weakReference.get());
            Cursor cursor;
            boolean completed;
            if (mDBhelper != null && (cursor = mDBhelper.rawQuery(AnalyticsHelper.buildQuery(languageID, appID, "Select * from LevelsState Where LanguageID = ", " AND AppID = ", " AND GroupID = ").append(groupID).append(" AND LevelID = ").append(levelID).append(" AND State = 2").toString())) != null) {
                completed = cursor.getCount() > 0;
                cursor.close();
            } else {
                completed = false;
            }
            if (shouldCheckPrevious && !hasNoCompletedLevelsBelow(languageID, appID, groupID)) {
                return completed;
            }
            if (levelID == AppUtils.getFirstLevelId((Context) weakReference.get(), appID)) {
                return true;
            }
        }
        return false;
    }
}
