/*
 * Decides whether to show each of several one-off dialogs on MainActivity, and shows it. Each show
 * method first calls hasActiveDialog or canShowDialog to check the shared state, then reads gating
 * values from the "languages_preferences" SharedPreferences or from local databases. It then
 * builds the dialog, stores it in its own field, attaches a listener and wraps it in
 * currentDialog. This class never sets the dialog fields back to null. Once one is set, later show
 * calls guarded by these checks do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;

public final class DialogCoordinator {
    /**
     * Wrapper around the dialog shown most recently. Any non-null value makes canShowDialog return
     * false, but hasActiveDialog does not look at it.
     */
    public DialogHolder currentDialog;
    /**
     * When true, hasActiveDialog reports an active dialog. Nothing in this class sets it.
     */
    public boolean dialogShown = false;
    public DialogBuilder progressDialog;
    /**
     * Placement dialog created by showPlacementDialog.
     */
    public DialogBuilder board;
    public DialogBuilder findPairsDialog;
    /**
     * Blocks other dialogs only while progressDialog is also non-null, because of how
     * hasActiveDialog combines the two.
     */
    public MobileDataDialog reportDialog;
    public ChallengeDialogHandler bonusDialog;
    public LevelsUnlockDialog levelsDialog;
    public DialogBuilder unlockDialog;
    /**
     * Shared by the hints and flowers purchase-result methods, so only one purchase result is
     * tracked at a time.
     */
    public ConnectionDialog purchaseResultDialog;
    public DialogBuilder reminderDialog;
    public ProgressDialogFragment rawProgressDialog;
    public DialogBuilder challengeDialog;
    public PopupDialog completedDialog;
    public DialogBuilder rewardDialog;
    public DialogListener2 listDialog;
    public DialogBuilder infoDialog;
    public LevelListener levelListener;
    public ActivityListener activityListener;

    /**
     * Shows the daily challenge dialog at most once per day and once per app session, and only
     * when today's recorded duration is long enough.
     */
    public final void showChallengeDialog(MainActivity mainActivity) {
        // Returns without effect when there is no activity, another tracked dialog is set, the
        // context is not usable, or the daily challenge cooldown has not reached zero.
        if (mainActivity == null || hasActiveDialog() || !AppUtils.isContextValid(mainActivity) || DailyChallenge.getCooldownMillis(mainActivity) != 0) {
            return;
        }
        // Only the first four entries are scanned, so the returned array must hold at least four.
        // The first positive entry settles the outcome, because every path inside the if returns.
        // With no positive entry nothing is shown.
        int[] challengeStates = AppUtils.getActiveChallenges(true);
        for (int i = 0; i < 4; i++) {
            if (challengeStates[i] > 0) {
                SharedPreferences languagesPreferences = mainActivity.getSharedPreferences("languages_preferences", 0);
                int languageId = AppUtils.getLanguageId(mainActivity);
                // The key is built per language. A stored bonus day at or after today's id
                // suppresses the dialog: with a stored 200, a today id of 200 returns here, while
                // 201 goes on. A missing preference reads as 0.
                long bonusDay = languagesPreferences != null ? languagesPreferences.getLong(IdNames.buildKey(languageId, "challenge_dialog_state_", "_bonus_day"), 0L) : 0L;
                if (bonusDay >= AppUtils.getTodayId()) {
                    return;
                }
                SharedPreferences languagesPreferences2 = mainActivity.getSharedPreferences("languages_preferences", 0);
                int languageId2 = AppUtils.getLanguageId(mainActivity);
                long skipSession = languagesPreferences2 != null ? languagesPreferences2.getLong(IdNames.buildKey(languageId2, "challenge_dialog_state_", "_bonus_skip_session"), 0L) : 0L;
                // A stored skip session equal to the current app session id suppresses the dialog
                // for the rest of that session.
                if (skipSession == PrefsUtils.getAppSessionId(mainActivity)) {
                    return;
                }
                long day = AppUtils.getDayOfYear();
                int[] durationXp = {0, 0};
                // The day of the year is joined straight into the SQL. Without a row both values
                // stay 0, which fails the duration check below.
                Cursor cursor = DatabaseHelper.getInstance(mainActivity).query("Select duration, xp from yearDuration where day = " + day + " Limit 1");
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        durationXp[0] = cursor.getInt(0);
                        // A negative xp is clamped to 0, so -5 becomes 0.
                        durationXp[1] = Math.max(0, cursor.getInt(1));
                    }
                    cursor.close();
                }
                // the dialog needs a recorded duration of at least 600 for this day
                if (durationXp[0] >= 600) {
                    // The dialog needs a ContextHelper in mediaContainer to hold its two
                    // listeners. It is created lazily on first use, and the second lookup below
                    // finds the same instance.
                    this.challengeDialog = new DialogBuilder((byte) 0);
                    ChallengeCallback challengeCallback = new ChallengeCallback((byte) 19, this, mainActivity, false);
                    DialogBuilder dialogBuilder = this.challengeDialog;
                    ContextHelper contextHelper = (ContextHelper) dialogBuilder.mediaContainer;
                    if (contextHelper == null) {
                        contextHelper = new ContextHelper((byte) 12, false);
                        dialogBuilder.mediaContainer = contextHelper;
                    }
                    contextHelper.primaryListener = challengeCallback;
                    ConfigProvider configProvider = new ConfigProvider(this, mainActivity, (byte) 21);
                    DialogBuilder dialogBuilder2 = this.challengeDialog;
                    ContextHelper contextHelper2 = (ContextHelper) dialogBuilder2.mediaContainer;
                    if (contextHelper2 == null) {
                        contextHelper2 = new ContextHelper((byte) 12, false);
                        dialogBuilder2.mediaContainer = contextHelper2;
                    }
                    contextHelper2.secondaryListener = configProvider;
                    // The dialog is shown first and then wrapped in currentDialog, which blocks
                    // later canShowDialog checks.
                    this.challengeDialog.showChallengeOrGiftDialog(mainActivity);
                    this.currentDialog = new DisposableHandle(this.challengeDialog, (byte) 14);
                    return;
                }
                // When the duration is short, the method returns without trying the other
                // challenge entries.
                return;
            }
        }
    }

    /**
     * Either starts a background sync for the find-pairs challenge or reports a null result at
     * once through the attached callback, depending on how much study time has passed since the
     * stored skip timestamp.
     */
    public final void showFindPairsDialog(MainActivity mainActivity) {
        if (hasActiveDialog()) {
            return;
        }
        // The OnChallengeResult callback is stored in a lazily created ChallengeHolder on the
        // session, so the direct path below can read it back.
        ChallengeSession challengeSession = new ChallengeSession(mainActivity, (byte) 24);
        OnChallengeResult onChallengeResult = new OnChallengeResult((byte) 21, this, mainActivity, false);
        ChallengeHolder challengeHolder = (ChallengeHolder) challengeSession.challengeHolder;
        if (challengeHolder == null) {
            challengeHolder = new ChallengeHolder((byte) 6, false);
            challengeSession.challengeHolder = challengeHolder;
        }
        challengeHolder.callback = onChallengeResult;
        long totalSeconds = Dictionary.getInstance(mainActivity).totalSeconds;
        long findPairsSkipTimestamp = PrefsUtils.getFindPairsSkipTimestamp(mainActivity);
        SharedPreferences languagesPreferences = PrefsUtils.getLanguagesPreferences(mainActivity);
        String currentUserDb = PrefsUtils.getCurrentUserDb(mainActivity);
        // the stored step selects the skip interval in minutes
        int skipInterval = new int[]{5, 10, 15, 20, 25, 30}[languagesPreferences != null ? languagesPreferences.getInt("find_pairs_skip_" + currentUserDb + "_step", 0) : 0] * 60;
        // The first time a positive total is seen, the timestamp is set to it. The difference then
        // starts at 0, below the smallest interval of 300.
        if (findPairsSkipTimestamp <= 0 && totalSeconds > 0) {
            PrefsUtils.setFindPairsSkipTimestamp(mainActivity, totalSeconds);
            findPairsSkipTimestamp = totalSeconds;
        }
        // Example: a total of 2000 and a timestamp of 1000 at step 2 give 1000 >= 900, so a
        // ChallengeSyncThread starts. At 1800 the difference of 800 falls short and the callback
        // path below runs instead.
        if (findPairsSkipTimestamp > 0 && totalSeconds - findPairsSkipTimestamp >= skipInterval) {
            new ChallengeSyncThread(challengeSession, mainActivity, (byte) 2).start();
            return;
        }
        ChallengeHolder challengeHolder2 = (ChallengeHolder) challengeSession.challengeHolder;
        if (challengeHolder2 == null || (onChallengeResult = (OnChallengeResult) challengeHolder2.callback) == null) {
            return;
        }
        // When the interval has not elapsed, the callback receives null directly instead of a
        // synced result.
        onChallengeResult.onResult(null);
    }

    /**
     * Shows how many flowers a purchase granted, once. The stored count is reset before the dialog
     * appears, so it cannot appear twice. A count of zero, or a missing preference, shows nothing.
     */
    public final void showFlowersPurchaseDialog(MainActivity mainActivity) {
        if (hasActiveDialog()) {
            return;
        }
        SharedPreferences languagesPreferences = PrefsUtils.getLanguagesPreferences(mainActivity);
        int i = languagesPreferences != null ? languagesPreferences.getInt("purchase_flowers_inform_", 0) : 0;
        if (i > 0) {
            PrefsUtils.resetPurchaseFlowersInform(mainActivity);
            this.purchaseResultDialog = new ConnectionDialog();
            this.purchaseResultDialog.showDialog(mainActivity, mainActivity.getString(R.string.store_flowers_by_dialog_success_ti), mainActivity.getString(R.string.store_flowers_by_dialog_success_me, new Object[]{AppUtils.formatNumber(i, true)}));
            this.currentDialog = new SessionUtils(this.purchaseResultDialog, (byte) 29);
            this.purchaseResultDialog.setListener(new PurchaseDialogListener(this, (byte) 0));
        }
    }

    /**
     * Offers newly unlocked levels when the user-levels flag is on and the gap from
     * getUnlockedLevelGap qualifies for kind 1, 2 or 3.
     */
    public final void showLevelsUnlockDialog(Context context) {
        if (canShowDialog(context)) {
            SharedPreferences languagesPreferences = PrefsUtils.getLanguagesPreferences(context);
            if (languagesPreferences != null && languagesPreferences.getBoolean("pref_user_levels_availability", false)) {
                int unlockedLevelGap = getUnlockedLevelGap(context, 1);
                int unlockedLevelGap2 = getUnlockedLevelGap(context, 2);
                int unlockedLevelGap3 = getUnlockedLevelGap(context, 3);
                int levelCount = AppUtils.getLevelCount(2, context, AppUtils.getLanguageId(context));
                int levelCount2 = AppUtils.getLevelCount(3, context, AppUtils.getLanguageId(context));
                // Any positive alphabet gap qualifies. A kind 2 or kind 3 gap must be positive and
                // below that kind's level count. A kind 2 gap of 3 with 40 levels shows the
                // dialog; a gap of 40 does not.
                if (unlockedLevelGap > 0 || (unlockedLevelGap2 > 0 && unlockedLevelGap2 < levelCount) || (unlockedLevelGap3 > 0 && unlockedLevelGap3 < levelCount2)) {
                    this.levelsDialog = new LevelsUnlockDialog(context, unlockedLevelGap, unlockedLevelGap2, unlockedLevelGap3);
                    this.levelsDialog.show(true);
                    // The listener is attached after the dialog is already showing, through a
                    // lazily created ListenerHolder.
                    this.currentDialog = new LevelsUnlockListener(this.levelsDialog, (byte) 0);
                    LevelsUnlockDialog levelsUnlockDialog = this.levelsDialog;
                    LevelsRewardListener levelsRewardListener = new LevelsRewardListener(this);
                    ListenerHolder listenerHolder = levelsUnlockDialog.listenerHolder;
                    if (listenerHolder == null) {
                        listenerHolder = new ListenerHolder((byte) 26);
                        levelsUnlockDialog.listenerHolder = listenerHolder;
                    }
                    listenerHolder.listener = levelsRewardListener;
                }
            }
        }
    }

    /**
     * Shows the placement dialog once. It requires a stored ready level and a placement state of
     * 2, and the stored value is reset to -1 before the dialog is built.
     */
    public final void showPlacementDialog(Context context) {
        if (canShowDialog(context)) {
            SharedPreferences languagesPreferences = context.getSharedPreferences("languages_preferences", 0);
            // Defaults to -1 when the preference is missing. The value is passed on to
            // getLevelState.
            int i = languagesPreferences != null ? languagesPreferences.getInt("pref_placement_level_ready", -1) : -1;
            int languageId = AppUtils.getLanguageId(context);
            PlacementCalculator placementCalculator = new PlacementCalculator(context);
            PlacementInfo placementInfo = AppUtils.getPlacementInfo(context, 2, languageId);
            if (placementInfo == null) {
                return;
            }
            try {
                LocalStore localStore = LocalStore.getInstance(context);
                // Only state 2 goes on; any other state leaves the preference untouched.
                if (placementCalculator.getLevelState(languageId, 2, placementInfo.level, i, localStore.isUnlocked(languageId)) != 2) {
                    return;
                }
                SharedPreferences languagesPreferences2 = PrefsUtils.getLanguagesPreferences(context);
                if (languagesPreferences2 != null) {
                    SharedPreferences.Editor edit = languagesPreferences2.edit();
                    if (edit != null) {
                        // Resetting to -1 makes the dialog one-shot for the current ready level.
                        edit.putInt("pref_placement_level_ready", -1);
                        edit.apply();
                    }
                }
                this.board = new DialogBuilder(context, (byte) 12);
                this.board.showDialogByType(true);
                this.currentDialog = new ListenerDisposable(this.board, (byte) 27);
                DialogBuilder dialogBuilder = this.board;
                DialogClickListener dialogClickListener = new DialogClickListener(this, (byte) 29);
                ListenerHolder listenerHolder = (ListenerHolder) dialogBuilder.mediaContainer;
                if (listenerHolder == null) {
                    listenerHolder = new ListenerHolder((byte) 27);
                    dialogBuilder.mediaContainer = listenerHolder;
                }
                listenerHolder.listener = dialogClickListener;
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Shows a hints purchase result when either stored count is positive. Otherwise it falls
     * through to the flowers check, so hints take priority and at most one purchase dialog opens
     * per call.
     */
    public final void showHintsPurchaseDialog(MainActivity mainActivity) {
        if (hasActiveDialog()) {
            return;
        }
        // Index 0 and index 1 are the two counts shown, in that order, in the message.
        int[] purchaseHintInform = PrefsUtils.getPurchaseHintInform(mainActivity);
        if (purchaseHintInform[0] > 0 || purchaseHintInform[1] > 0) {
            PrefsUtils.resetPurchaseHintInform(mainActivity);
            this.purchaseResultDialog = new ConnectionDialog();
            this.purchaseResultDialog.showDialog(mainActivity, mainActivity.getString(R.string.store_hints_by_dialog_success_title), mainActivity.getString(R.string.store_hints_by_dialog_success_message_buy, new Object[]{AppUtils.formatNumber(purchaseHintInform[0], true), AppUtils.formatNumber(purchaseHintInform[1], true)}));
            this.currentDialog = new SessionUtils(this.purchaseResultDialog, (byte) 29);
            this.purchaseResultDialog.setListener(new ChallengeSession(this, mainActivity, (byte) 20));
        } else {
            showFlowersPurchaseDialog(mainActivity);
        }
    }

    /**
     * A lighter gate than hasActiveDialog. It checks only currentDialog and the
     * "dialog_priority_state" flag, and returns true when the preferences are unavailable.
     */
    public final boolean canShowDialog(Context context) {
        if (this.currentDialog != null) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("languages_preferences", 0);
        return sharedPreferences == null || !sharedPreferences.getBoolean("dialog_priority_state", false);
    }

    /**
     * True when any tracked dialog field is set or dialogShown is true. reportDialog counts only
     * together with progressDialog, and currentDialog is not consulted.
     */
    public final boolean hasActiveDialog() {
        return (this.reportDialog != null && this.progressDialog != null) || this.bonusDialog != null || this.levelsDialog != null || this.board != null || this.findPairsDialog != null || this.unlockDialog != null || this.purchaseResultDialog != null || this.reminderDialog != null || this.rawProgressDialog != null || this.challengeDialog != null || this.rewardDialog != null || this.listDialog != null || this.dialogShown || this.infoDialog != null || this.levelListener != null || this.activityListener != null;
    }

    /**
     * Shows the progress fragment without checking for other dialogs. The context must be a
     * MainActivity, because it is cast to one to reach the support fragment manager.
     */
    public final void showProgressDialog(Context context) {
        if (context == null || !AppUtils.isContextValid(context)) {
            return;
        }
        this.rawProgressDialog = new ProgressDialogFragment();
        ProgressDialogFragment progressDialogFragment = this.rawProgressDialog;
        FragmentManager supportFragmentManager = new FragmentManager(((MainActivity) context).getSupportFragmentManager());
        // The mode is set before t(...) hands the fragment to the manager.
        progressDialogFragment.mode = 1;
        progressDialogFragment.t(supportFragmentManager, null);
        ProgressCallback progressCallback = new ProgressCallback(this, context);
        ProgressDialogFragment progressDialogFragment2 = this.rawProgressDialog;
        ProgressListenerHolder progressListenerHolder = progressDialogFragment2.listenerHolder;
        if (progressListenerHolder == null) {
            progressListenerHolder = new ProgressListenerHolder((byte) 19);
            progressDialogFragment2.listenerHolder = progressListenerHolder;
        }
        progressListenerHolder.listener = progressCallback;
        // The ContextHelper wrapper stored as currentDialog keeps this coordinator and the
        // context.
        this.currentDialog = new ContextHelper(this, context, (byte) 21);
    }

    /**
     * Returns how many levels exist beyond those already available for kind appId, or 0 when this
     * cannot be worked out. Kind 1 reads alphabet tables, kind 2 word tables, and any other value
     * phrase tables.
     */
    public static int getUnlockedLevelGap(Context context, int appId) {
        int level;
        int min;
        try {
            int nativeLanguageCode = PrefsUtils.getNativeLanguageCode(context);
            int languageId = AppUtils.getLanguageId(context);
            DatabaseManager databaseManager = DatabaseManager.getInstance(context);
            CoursesDatabaseHelper languageDescriptorInstance = CoursesDatabaseHelper.getInstance(context);
            if (appId == 1) {
                level = -1;
                // With no row, level stays -1, which forces the final result to 0.
                Cursor cursor = databaseManager.query("Select available from Alphabet_Levels_Info where language_id = " + languageId);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        level = cursor.getInt(0);
                    }
                    cursor.close();
                }
                // Without an alphabet, min is 0 and the result is 0. With one, the result is 1
                // minus the stored level: 0 gives 1, 1 gives 0.
                min = AppUtils.hasAlphabet(context, languageId) ? 1 : 0;
            } else {
                // The translation level comes from the native language's row, while the audio
                // level below comes from the learning language's row.
                Cursor translationCursor = appId == 2 ? databaseManager.query("Select translation_level from Words_Levels_Info where language_id = " + nativeLanguageCode) : databaseManager.query("Select translation_level from Phrases_Levels_Info where language_id = " + nativeLanguageCode);
                int translationLevel = 0;
                if (translationCursor != null) {
                    if (translationCursor.getCount() > 0) {
                        translationCursor.moveToFirst();
                        translationLevel = translationCursor.getInt(0);
                    }
                    translationCursor.close();
                }
                Cursor audioCursor = appId == 2 ? databaseManager.query("Select audio_level from Words_Levels_Info where language_id = " + languageId) : databaseManager.query("Select audio_level from Phrases_Levels_Info where language_id = " + languageId);
                int audioLevel = 0;
                if (audioCursor != null) {
                    if (audioCursor.getCount() > 0) {
                        audioCursor.moveToFirst();
                        audioLevel = audioCursor.getInt(0);
                    }
                    audioCursor.close();
                }
                // The available level is the lower of the two; translation 5 and audio 3 give 3.
                level = Math.min(translationLevel, audioLevel);
                try {
                    // missing descriptor values fall back to the current levels
                    Cursor rawQuery = languageDescriptorInstance.rawQuery("Select ParamID1 from LanguageDescriptors where AppID = " + appId + " and DescriptorID = 1 and LanguageID = " + nativeLanguageCode);
                    if (rawQuery != null) {
                        if (rawQuery.getCount() > 0) {
                            rawQuery.moveToFirst();
                            translationLevel = rawQuery.getInt(0);
                        }
                        rawQuery.close();
                    }
                    Cursor rawQuery2 = languageDescriptorInstance.rawQuery("Select ParamID2 from LanguageDescriptors where AppID = " + appId + " and DescriptorID = 1 and LanguageID = " + languageId);
                    if (rawQuery2 != null) {
                        if (rawQuery2.getCount() > 0) {
                            rawQuery2.moveToFirst();
                            audioLevel = rawQuery2.getInt(0);
                        }
                        rawQuery2.close();
                    }
                    // Continuing the example, descriptors 8 and 6 give min 6, so the gap is 6 - 3
                    // = 3. When both descriptor rows are missing, the gap is 0.
                    min = Math.min(translationLevel, audioLevel);
                } catch (Exception unused) {
                    min = -1;
                }
            }
        } catch (Exception unused2) {
            level = -1;
            min = -1;
        }
        // A failed lookup, a level of -1 or a limit of 0 or less all yield 0. Otherwise the
        // difference is returned as is and can be negative.
        if (level == -1 || min <= 0) {
            return 0;
        }
        return min - level;
    }
}
