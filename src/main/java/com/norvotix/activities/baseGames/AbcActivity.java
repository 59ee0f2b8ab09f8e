package com.norvotix.activities.baseGames;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import com.norvotix.indonesian.R;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlphabetGroupFragment;
import unnamed.EventBus;
import unnamed.FragmentManager;
import unnamed.ListenChooseFragment;
import unnamed.BaseGameActivity;
import unnamed.FirebasePerformance;
import unnamed.GameFragment39;
import unnamed.SettingsUtils;
import unnamed.Errors;
import unnamed.ResultFragment;
import unnamed.ContentUtils;
import unnamed.ConfirmDialog;
import unnamed.GameItem;
import unnamed.GameFragment40;
import unnamed.AlphabetDataHolder;
import unnamed.BackStackRecord;
import unnamed.GameResult;
import unnamed.GameResultHolder;
import unnamed.StreakEarnedBackFragment;
import unnamed.QuestionFragment;
import unnamed.ReviewFragment;
import unnamed.EventMessage;
import unnamed.Logger3;
import unnamed.GameFragment36;
import unnamed.DialogListener;
import unnamed.GameFragment127;
import unnamed.GameFragment128;
import unnamed.GameFragment35;
import unnamed.AlphabetDatabase;
import unnamed.GameFragment37;
import org.greenrobot.eventbus.Subscribe;
import unnamed.GameFragment45;
import unnamed.ProgressSaver;
import unnamed.GameFragment41;
import unnamed.AppPrefs;
import unnamed.FragmentHolder;
import unnamed.MediaItem;
import unnamed.GameFragment44;
import unnamed.GameFragment111;
import unnamed.GameFragment43;
import unnamed.GameFragment115;
import unnamed.GameFragment33;
import unnamed.AppPreferences;
import unnamed.GameFragment114;
import unnamed.GameEvent;
import unnamed.GameFragment38;
import unnamed.ThreadStarter;
import unnamed.AnalyticsHelper;
import unnamed.LifecycleTask;
import unnamed.GameFragment113;
import unnamed.ConfigFetcher;
import unnamed.GameFragment129;
import unnamed.ProgressStats;
import androidx.fragment.app.Fragment;

public class AbcActivity extends BaseGameActivity {

    public boolean tutorialAlphabet;
    public ArrayList gameList;
    public ArrayList gameResults;
    public int currentGameIndex = 0;
    public Fragment currentFragment;
    public String fragmentTag;
    public boolean showStreak = false;
    public boolean showGoal = false;

    public Handler handler;
    public LifecycleTask pendingNextTask;
    public boolean shouldOpenNextGame;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Trace trace = FirebasePerformance.startTrace("AbcActivity");
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().getExtras() != null) {
            tutorialAlphabet = getIntent().getExtras().getBoolean("tutorialAlphabet", false);
            subtopicIds = getIntent().getExtras().getStringArray("SubtopicsID");
        }

        if (tutorialAlphabet) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // On recreation, gameList, the index and the results come from the bundle. loadGameList is
        // not called, so the list is neither rebuilt nor reshuffled.
        if (savedInstanceState != null) {
            AlphabetDataHolder levelDataHolder = (AlphabetDataHolder) savedInstanceState.getSerializable("alphabet_data_levels");
            if (levelDataHolder != null)
                gameList = levelDataHolder.games;
            currentGameIndex = savedInstanceState.getInt("currentGameIndex");
            fragmentTag = savedInstanceState.getString("fragmentTAG");
            iterationsSize = savedInstanceState.getInt("iterations_size");

            GameResultHolder gameResultHolder = (GameResultHolder) savedInstanceState.getSerializable("gameResultData");
            if (gameResultHolder != null)
                gameResults = gameResultHolder.results;

            shouldOpenNextGame = savedInstanceState.getBoolean("shouldOpenNextGame");
            showStreak = savedInstanceState.getBoolean("showStreak", false);
            showGoal = savedInstanceState.getBoolean("showGoal", false);

            FragmentManager manager = new FragmentManager(getSupportFragmentManager());
            currentFragment = manager.H(fragmentTag, savedInstanceState);

            // The restored fragment is re-added under its saved tag. When it is absent, nothing is
            // shown until a later call opens a game.
            if (currentFragment != null) {
                BackStackRecord transaction = new BackStackRecord(manager);
                transaction.j(R.id.mainContentFragments, currentFragment, fragmentTag);
                transaction.e(false);
            }
        } else {
            loadGameList();
        }
        trace.stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GameEvent event) {
        if (event != null) {
            boolean isCurrentGameFinished = false;
            Logger3.getInstance().log("gtrgr", "1");
            if (gameResults != null) {
                if (!gameResults.isEmpty()) {
                    isCurrentGameFinished = true;
                }
            }

            // The exit request is checked first, then the post-game queue. The confirm dialog
            // appears only when at least one result exists, and with no results the session ends
            // without asking.
            if (isExitRequested()) {
                AppPreferences.clearGameState(this);
                finishGame();
            } else if (AppPrefs.isPostGameScreen(currentGameId)) {
                showNextPendingScreen();
            } else if (gameResults != null && !gameResults.isEmpty()) {
                // onPause is called directly so the pending next-game callback is cancelled before
                // the pause dialog shows.
                onPause();
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.show(getResources().getString(R.string.dialog_pause_game_title),
                        getResources().getString(localFlowers > 0 ? R.string.dialog_pause_game_message : R.string.dialog_pause_game_message_be),
                        getResources().getString(R.string.dialog_pause_game_question),
                        getResources().getString(R.string.button_yes),
                        getResources().getString(R.string.button_no),
                        false,
                        2131230900);
                dialog.setListener(new DialogListener(this, (byte) 2));
            } else {
                finishGame();
            }
        }
    }

    @Override
    public final void onPause() {
        // Removing the pending task keeps the next game from opening while paused. onResume
        // reschedules it after 500 ms when shouldOpenNextGame is set.
        if (handler != null && pendingNextTask != null) {
            handler.removeCallbacks(pendingNextTask);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (shouldOpenNextGame) {
            Logger3.getInstance().log("shouldOpenNextGame", "onResume start EndGame");
            scheduleNextIteration(500L);
        }

        // The session start resets on every resume, so duration counts from the latest resume.
        sessionStartTime = AppPrefs.now();
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("alphabet_data_levels", new AlphabetDataHolder(gameList));
        outState.putInt("currentGameIndex", currentGameIndex);

        FragmentManager manager = new FragmentManager(getSupportFragmentManager());
        if (currentFragment != null && currentFragment.getTag() != null) {
            Fragment savedFragment = manager.D(currentFragment.getTag());
            if (savedFragment != null) {
                outState.putString("fragmentTAG", currentFragment.getTag());
                manager.putFragment(outState, currentFragment.getTag(), currentFragment);
            }
        }

        outState.putInt("iterations_size", iterationsSize);
        outState.putSerializable("gameResultData", new GameResultHolder(gameResults));
        outState.putBoolean("shouldOpenNextGame", shouldOpenNextGame);
        outState.putBoolean("showStreak", showStreak);
        outState.putBoolean("showGoal", showGoal);
    }

    @Override
    public final void onStart() {
        // Registration is skipped when already registered, so repeated onStart calls register only
        // once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    @Override
    public final void onStop() {
        Logger3.getInstance().log("newGame", "onStop ");
        // The activity unregisters on every stop, so GameEvent is handled only between onStart and
        // onStop.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public final void loadGameList() {
        // The list is built only once. A non-null gameList skips building and only shows the
        // current game.
        if (gameList == null) {
            gameList = new ArrayList();
            currentGameIndex = 0;

            ArrayList listAll = new ArrayList();

            // gameType 1 builds a fixed sequence for one letter, subtopicId. Any other type builds
            // a mixed session over all subtopicIds.
            if (gameType == 1) {
                StringBuilder builder = new StringBuilder("Select MediaID, InfoS1, InfoS2, InfoS4, InfoS5, InfoS6, ParentMediaID from Media where LanguageID = ")
                        .append(languageId).append(" and TypeID = 9 and MediaID = ");
                String query = AnalyticsHelper.appendAndBuild(subtopicId, " order by OrderID ASC", builder);
                Logger3.getInstance().log("vkneorneorv", "2. " + query);

                Cursor cursor = AlphabetDatabase.getInstance(this).rawQuery(query);
                if (cursor != null) {
                    int count = cursor.getCount();
                    if (count > 0) {
                        cursor.moveToFirst();
                        // The first character of InfoS2 becomes phonetic, or ' ' when InfoS2 is
                        // empty. A ' ' later suppresses all "s" games for that letter. InfoS4
                        // falls back to InfoS5 when it is empty. isEmpty is called on both, so
                        // InfoS2 and InfoS4 must not be NULL in the row.
                        currentMediaItem = new MediaItem(cursor.getInt(cursor.getColumnIndex("MediaID")),
                                cursor.getString(cursor.getColumnIndex("InfoS1")),
                                AppPrefs.normalizeLetter(cursor.getString(cursor.getColumnIndex("InfoS1"))),
                                !cursor.getString(cursor.getColumnIndex("InfoS2")).isEmpty() ? cursor.getString(cursor.getColumnIndex("InfoS2")).charAt(0) : ' ',
                                !cursor.getString(cursor.getColumnIndex("InfoS4")).isEmpty() ? cursor.getString(cursor.getColumnIndex("InfoS4")) : cursor.getString(cursor.getColumnIndex("InfoS5")),
                                cursor.getString(cursor.getColumnIndex("InfoS6")),
                                cursor.getInt(cursor.getColumnIndex("ParentMediaID")));

                        String TAG = "tag";
                        cursor.getInt(0);
                        cursor.getString(1);
                        cursor.getString(2);
                        cursor.getString(3);
                        cursor.getString(4);

                        Logger3.getInstance().log(TAG, cursor.getInt(0) + " " + cursor.getString(1) + " " + cursor.getString(2) + " " + cursor.getString(3) + " " + cursor.getString(4));
                    }
                    cursor.close();
                }

                // iterationsSize counts only the optional games added below. The fixed games (110,
                // the 3/4/5 question games and 117) are never counted. For example, with soundMode
                // other than 1, a "vowel" letter and content found, it ends at 3.
                iterationsSize = 0;
                // all tutr games
                if (currentMediaItem != null) {
                    ArrayList<GameItem> allAbcGames1 = new ArrayList<>();
                    // The order is intro 110, the "c" games, the "s" games only when a phonetic
                    // exists, the optional 127/128/129, and finally 117.
                    allAbcGames1.add(new GameItem(110, "c"));
                    allAbcGames1.add(new GameItem(3, "c"));
                    allAbcGames1.add(new GameItem(4, "c"));
                    allAbcGames1.add(new GameItem(5, "c"));

                    if (currentMediaItem.phonetic != ' ') {
                        allAbcGames1.add(new GameItem(2, "s"));
                        allAbcGames1.add(new GameItem(3, "s"));
                        allAbcGames1.add(new GameItem(4, "s"));
                        allAbcGames1.add(new GameItem(5, "s"));
                    }
                    // soundMode 1 drops game 127 in both branches, and game 114 in the other
                    // branch.
                    if (userConfig.soundMode != 1) {
                        allAbcGames1.add(new GameItem(127));
                        iterationsSize++;
                    }
                    if (currentMediaItem.letterType.equalsIgnoreCase("vowel") || currentMediaItem.letterType.equalsIgnoreCase("cons")) {
                        allAbcGames1.add(new GameItem(128));
                        iterationsSize++;
                    }

                    int monthId = ContentUtils.getGroupId(this, currentMediaItem.mediaId);
                    String soundPath = ContentUtils.getSoundPath(languageId, this, monthId);
                    String content[] = ContentUtils.getContent(soundPath, null, currentMediaItem.letterKey, currentMediaItem.phonetic);
                    if (content != null) {
                        allAbcGames1.add(new GameItem(129));
                        iterationsSize++;
                    }
                    allAbcGames1.add(new GameItem(117));

                    // The templates supply only gameId and letter case. Every entry is rebuilt
                    // with topic, subtopic, gameType and the letter.
                    for (GameItem game : allAbcGames1) {
                        listAll.add(new GameItem(topicId, subtopicId, game.gameId, gameType, game.letterCase, currentMediaItem));
                    }
                }

            } else {
                // The ids are joined as "a, b, c" for the IN clause. For example, {12, 40} gives
                // "12, 40". subtopicIds must be non-null here.
                String mediaIdsAll = "";
                for (int i = 0; i < subtopicIds.length; i++) {
                    mediaIdsAll += subtopicIds[i];
                    if (i < subtopicIds.length - 1)
                        mediaIdsAll += ", ";
                }

                // This selects the given letters whose grandparent is a TypeID 5 row with InfoN1 =
                // 1 for this language.
                String query = "Select MediaID, InfoS1, InfoS2, InfoS4, InfoS5, InfoS6, ParentMediaID from Media where ParentMediaID in (Select MediaID from Media where ParentMediaID in (Select MediaID from Media where LanguageID = " + languageId + " and TypeID = 5 and InfoN1 = 1)) "
                        + " and MediaID in (" + mediaIdsAll + ")";

                Logger3.getInstance().log("vkneorneorv", "2. " + query);
                ArrayList<MediaItem> mediaList = new ArrayList<>();
                Cursor cursor = AlphabetDatabase.getInstance(this).rawQuery(query);
                if (cursor != null) {
                    int count = cursor.getCount();
                    if (count > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            MediaItem item = new MediaItem(cursor.getInt(cursor.getColumnIndex("MediaID")),
                                    cursor.getString(cursor.getColumnIndex("InfoS1")),
                                    AppPrefs.normalizeLetter(cursor.getString(cursor.getColumnIndex("InfoS1"))),
                                    !cursor.getString(cursor.getColumnIndex("InfoS2")).isEmpty() ? cursor.getString(cursor.getColumnIndex("InfoS2")).charAt(0) : ' ',
                                    !cursor.getString(cursor.getColumnIndex("InfoS4")).isEmpty() ? cursor.getString(cursor.getColumnIndex("InfoS4")) : cursor.getString(cursor.getColumnIndex("InfoS5")),
                                    cursor.getString(cursor.getColumnIndex("InfoS6")),
                                    cursor.getInt(cursor.getColumnIndex("ParentMediaID")));

                            mediaList.add(item);
                            String TAG = "tag";
                            cursor.getInt(0);
                            cursor.getString(1);
                            cursor.getString(2);
                            cursor.getString(3);
                            cursor.getString(4);

                            Logger3.getInstance().log(TAG, cursor.getInt(0) + " " + cursor.getString(1) + " " + cursor.getString(2) + " " + cursor.getString(3) + " " + cursor.getString(4));
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }

                iterationsSize = 0;

                ArrayList<GameItem> plrtGame = new ArrayList<>();
                for (MediaItem item : mediaList) {
                    String blockedGame;
                    // A letter with a phonetic gets "s" about half the time. A letter without one
                    // always gets "c".
                    if (new Random().nextInt(2) != 1)
                        blockedGame = item.phonetic != ' ' ? "s" : "c";
                    else
                        blockedGame = "c";
                    plrtGame.add(new GameItem(topicId, subtopicId, 5, gameType, blockedGame, item));
                }
                Collections.shuffle(plrtGame);

                ArrayList<GameItem> reviewGame = new ArrayList<>();
                // Review game 111 is left out for the listed language ids.
                if (languageId != 3 && languageId != 10 && languageId != 11 && languageId != 28 && languageId != 29 && languageId != 35 && languageId != 37 && languageId != 58) {
                    for (MediaItem item : mediaList) {
                        reviewGame.add(new GameItem(topicId, subtopicId, 111, gameType, "c", item));
                        iterationsSize++;
                    }
                    Collections.shuffle(reviewGame);
                }

                ArrayList<GameItem> pnGame = new ArrayList<>();
                ArrayList<MediaItem> mediaListPN = new ArrayList<>();
                for (MediaItem item : mediaList) {
                    if (item.phonetic != ' ') {
                        mediaListPN.add(item);
                    }
                }

                Collections.shuffle(mediaListPN);
                if (!mediaListPN.isEmpty()) {
                    // Games 113, 112 and 114 take a whole list as a single game and add one
                    // iteration each. Per-letter games add one iteration per letter.
                    pnGame.add(new GameItem(topicId, subtopicId, 113, gameType, "s", mediaListPN));
                    iterationsSize++;
                }


                ArrayList<GameItem> aniGame = new ArrayList<>();
                if (userConfig.soundMode != 1) {
                    for (MediaItem item : mediaList) {
                        aniGame.add(new GameItem(topicId, subtopicId, 127, gameType, "c", item));
                        iterationsSize++;
                    }
                    Collections.shuffle(aniGame);
                }

                ArrayList<MediaItem> mediaListVOC = new ArrayList<>();
                for (MediaItem item : mediaList) {
                    if (item.letterType.equalsIgnoreCase("vowel") || item.letterType.equalsIgnoreCase("cons")) {
                        mediaListVOC.add(item);
                    }
                }

                Collections.shuffle(mediaListVOC);
                ArrayList<GameItem> stGame = new ArrayList<>();
                if (!mediaListVOC.isEmpty()) {
                    stGame.add(new GameItem(topicId, subtopicId, 112, gameType, "c", mediaListVOC));
                    iterationsSize++;
                }

                ArrayList<GameItem> lcGam = new ArrayList<>();
                if (userConfig.soundMode != 1 && languageId != 3) {
                    lcGam.add(new GameItem(topicId, subtopicId, 114, gameType, "c", mediaList));
                    iterationsSize++;
                }

                ArrayList<GameItem> sta2pr = new ArrayList<>();
                for (MediaItem item : mediaList) {

                    int monthId = ContentUtils.getGroupId(this, item.mediaId);
                    String soundPath = ContentUtils.getSoundPath(languageId, this, monthId);
                    String content[] = ContentUtils.getContent(soundPath, null, item.letterKey, item.phonetic);

                    // Unlike the single-letter branch, this branch also requires a non-empty sound
                    // path before adding game 129.
                    if (!soundPath.isEmpty() && content != null) {
                        sta2pr.add(new GameItem(topicId, subtopicId, 129, gameType, "s", item));
                        iterationsSize++;
                    }
                }
                Collections.shuffle(sta2pr);

                List<ArrayList<GameItem>> listStep = new ArrayList<>();
                listStep.add(reviewGame);
                listStep.add(pnGame);
                listStep.add(aniGame);
                listStep.add(stGame);
                listStep.add(lcGam);
                listStep.add(sta2pr);

                // The order of the six blocks is random for each session, but each block's games
                // stay together. Empty blocks contribute nothing.
                Collections.shuffle(listStep);

                // The game-5 entries always come first, whatever order the blocks were shuffled
                // into.
                listAll = new ArrayList(plrtGame);
                for (ArrayList<GameItem> games :
                        listStep)
                    listAll.addAll(games);

                // Game 117 is always last and opens ResultFragment. It carries currentMediaItem,
                // which this branch never sets.
                listAll.add(new GameItem(topicId, subtopicId, 117, gameType, "s", currentMediaItem));
            }

            gameList = listAll;

            // The first game opens only when no fragment is shown yet. Otherwise the existing
            // fragment is re-added.
            if (!gameList.isEmpty()) {
                if (currentFragment == null) {
                    GameItem gameItem = (GameItem) gameList.get(currentGameIndex);

                    currentGameId = gameItem.gameId;
                    openGameAt(currentGameIndex);
                } else {
                    FragmentManager manager = new FragmentManager(getSupportFragmentManager());
                    BackStackRecord transaction = Errors.newTransaction(manager, manager);
                    transaction.j(R.id.mainContentFragments, currentFragment, null);
                    transaction.e(false);
                }
            }
        } else {
            if (currentFragment == null) {
                openGameAt(currentGameIndex);
            } else {
                FragmentManager manager = new FragmentManager(getSupportFragmentManager());
                BackStackRecord transaction = Errors.newTransaction(manager, manager);
                transaction.j(R.id.mainContentFragments, currentFragment, null);
                transaction.e(false);
            }
        }
    }

    public final void advanceToNextGame(int progress, long blockDurationMillis) {
        // The index advances only when another game exists. Past the end it resets to 0 and the
        // session finishes.
        if (currentGameIndex + 1 < gameList.size()) {
            currentGameIndex++;
            GameItem nextGameItem = (GameItem) gameList.get(currentGameIndex);

            switch (nextGameItem.gameId) {
                // Group games 112–114 always wait 1500 ms. The delay for other games comes from
                // AppPrefs and depends on progress.
                case 112:
                case 113:
                case 114:
                    blockDurationMillis = 1500;
                    break;
                default:
                    blockDurationMillis = AppPrefs.getNextGameDelay(this, blockDurationMillis, null, progress);
                    break;
            }

            scheduleNextIteration(blockDurationMillis);
        } else {
            currentGameIndex = 0;
            finishGame();
        }
    }

    public final void buildPostGameQueue() {
        // This is the queue of post-game screen ids, consumed head first by showNextPendingScreen.
        // The ids match the cases in openScreen.
        if (pendingScreens == null) {
            pendingScreens = new ArrayList<>();
        }

        ProgressStats progressStats = ConfigFetcher.getProgressStats(this);
        int totalAlphabetItems = AppPrefs.getAlphabetItemCount();
        boolean ratePromptOpen = AppPrefs.getRatePromptState(this) != 0;

        // Game 45 is queued only when the prompt state is nonzero and both checks pass. Every
        // other path resets the prompt state.
        if (ratePromptOpen) {
            if (AppPrefs.shouldAskForRating(this, gameResults) && new FragmentHolder(this).isReady()) {
                pendingScreens.add(45);
                AppPreferences.setRatePromptPending(this, false);
            } else {
                AppPreferences.resetRatePrompt(this);
            }
        } else {
            AppPreferences.resetRatePrompt(this);
        }


        // The contains checks keep each screen id in the queue at most once, even if the queue is
        // built again.
        if (!pendingScreens.contains(36)) {
            // Game 36 is queued while the larger of learned and reviewed counts is below the
            // total, or a streak is pending or repairable. For example, learned 20, reviewed 25
            // and a total of 30 gives 25 < 30, so it is queued.
            int knownItems = Math.max(progressStats.learnedItems, progressStats.reviewedItems);
            if (knownItems < totalAlphabetItems || ConfigFetcher.isStreakPending(this) || ConfigFetcher.isStreakRepairAvailable(this)) {
                pendingScreens.add(36);
            }
        }

        // Game 33 is queued when the time from the last session plus this session's seconds
        // reaches the goal minutes × 60. For example, a 10-minute goal gives a threshold of 600,
        // and 420 + 200 = 620 queues it.
        if (!pendingScreens.contains(33) && AppPreferences.isGoalReminderEnabled(this)) {
            long[] times = ConfigFetcher.getLearningTimes(this, AppPrefs.getAlphabetItemCount());
            long timeFromLastSession = times[0];
            updateSessionDuration();
            long sessionDuration = sessionDurationMillis / 1000;
            if (timeFromLastSession + sessionDuration >= SettingsUtils.getGoalMinutes(this, userConfig.goalLevel) * 60L) {
                pendingScreens.add(33);
            }
        }

        if (!pendingScreens.contains(35)) {
            new ThreadStarter(this, (byte) 0).start();
        }
    }

    public final void showNextPendingScreen() {
        if (!pendingScreens.isEmpty()) {
            Bundle params = new Bundle();
            // The head screen is opened before it is removed. An empty queue ends the session with
            // the index reset.
            int pending = (int) pendingScreens.get(0);
            openScreen(pending, params);
            pendingScreens.remove(0);
        } else {
            currentGameIndex = 0;
            finishGame();
        }
    }

    /**
     * Any exception while building or committing is swallowed. An id with no case leaves the
     * current fragment in place. AppID and gameType are always put as 1, whatever this activity's
     * fields hold.
     */
    public final void openScreen(int screenType, Bundle params) {
        Fragment fragment = null;
        try {
            updateGameHeader(null, 1, screenType, false);
            params.putInt("AppID", 1);
            params.putInt("gameType", 1);

            switch (screenType) {
                case 33:
                    fragment = new GameFragment33();
                    fragment.setArguments(params);
                    break;
                case 35:
                    fragment = new GameFragment35();
                    fragment.setArguments(params);
                    break;
                case 36:
                    fragment = new GameFragment36();
                    fragment.setArguments(params);
                    break;
                case 37:
                    fragment = new GameFragment37();
                    fragment.setArguments(params);
                    break;
                case 38:
                    fragment = new GameFragment38();
                    fragment.setArguments(params);
                    break;
                case 39:
                    fragment = new GameFragment39();
                    fragment.setArguments(params);
                    break;
                case 40:
                    fragment = new GameFragment40();
                    fragment.setArguments(params);
                    break;
                case 41:
                    fragment = new GameFragment41();
                    fragment.setArguments(params);
                    break;
                case 42:
                    fragment = new StreakEarnedBackFragment();
                    fragment.setArguments(params);
                    break;
                case 43:
                    fragment = new GameFragment43();
                    fragment.setArguments(params);
                    break;
                case 44:
                    fragment = new GameFragment44();
                    fragment.setArguments(params);
                    break;
                case 45:
                    fragment = new GameFragment45();
                    fragment.setArguments(params);
                    break;
            }

            if (fragment != null) {
                currentFragment = fragment;

                FragmentManager manager = new FragmentManager(getSupportFragmentManager());
                BackStackRecord transaction = new BackStackRecord(manager);
                transaction.setCustomAnimations(AppPrefs.getEnterAnimation(this), AppPrefs.getExitAnimation(this), 0, 0);
                // Post-game screens are tagged with the class name, while games are tagged with
                // their index.
                transaction.j(R.id.mainContentFragments, fragment, fragment.getClass().getName());
                transaction.e(false);
            }
        } catch (Exception ignore) {
        }
    }

    public final void openGameAt(int currentGameIndex) {
        Logger3.getInstance().log("rudsfldsds", currentGameIndex + " " + currentGameId);
        if (gameList != null && !gameList.isEmpty()) {
            // selectedGender is read before currentGameId is overwritten, so firstGame compares
            // the previous game with the new one. It is true when leaving the intro game 110 for
            // any other game, or when the new game is 117.
            short selectedGender = ((GameItem) gameList.get(currentGameIndex)).gameId;
            boolean firstGame = (currentGameId == 110 && selectedGender != 110) || selectedGender == 117;

            GameItem gameItem = ((GameItem) gameList.get(currentGameIndex));
            currentGameId = gameItem.gameId;
            // Game 110 keeps the previous header.
            if (currentGameId != 110)
                updateGameHeader(AppPrefs.getGameName(this, currentGameId), 1, currentGameId, firstGame);

            try {
                Bundle data = new Bundle();
                data.putSerializable("AbcGamesData", gameItem);
                if (currentGameId == 2) {
                    currentFragment = new QuestionFragment();
                    currentFragment.setArguments(data);

                    replaceFragment(currentFragment, currentGameIndex);
                } else if (currentGameId == 3 || currentGameId == 4 || currentGameId == 5) {
                    currentFragment = new QuestionFragment();
                    currentFragment.setArguments(data);

                    replaceFragment(currentFragment, currentGameIndex);
                } else if (currentGameId == 110) {
                    currentFragment = new ReviewFragment();
                    currentFragment.setArguments(data);

                    replaceFragment(currentFragment, currentGameIndex);
                } else if (currentGameId == 111) {
                    currentFragment = new GameFragment111();
                    currentFragment.setArguments(data);

                    replaceFragment(currentFragment, currentGameIndex);
                } else if (currentGameId == 112) {
                    data.putInt("Group", 112);
                    groupFragment = new AlphabetGroupFragment();
                    groupFragment.setArguments(data);

                    replaceFragment(groupFragment, currentGameIndex);
                } else if (currentGameId == 113) {
                    groupFragment = new GameFragment113();
                    groupFragment.setArguments(data);

                    replaceFragment(groupFragment, currentGameIndex);
                } else if (currentGameId == 114) {
                    data.putInt("Group", 114);
                    groupFragment = new GameFragment114();
                    groupFragment.setArguments(data);

                    replaceFragment(groupFragment, currentGameIndex);
                } else if (currentGameId == 115) {
                    data.putInt("Group", 115);
                    groupFragment = new GameFragment115();
                    groupFragment.setArguments(data);

                    replaceFragment(groupFragment, currentGameIndex);
                } else if (currentGameId == 117) {
                    // Session time is updated before buildPostGameQueue because the goal check
                    // there reads sessionDurationMillis.
                    updateSessionDuration();

                    // Waits until no other thread holds the AppPrefs lock
                    synchronized (AppPrefs.class) {
                    }
                    buildPostGameQueue();

                    updateSessionDuration();
                    long sessionDuration = sessionDurationMillis;
                    // Only a positive duration is saved. The counter is then zeroed and the start
                    // time moved to now, so the same time is not saved twice.
                    if (sessionDuration > 0) {
                        new ConfigFetcher((byte) 19).saveSessionTime(localBees, sessionDuration, this);
                        sessionDurationMillis = 0L;
                        sessionStartTime = AppPrefs.now();
                    }

                    float progress = 0;
                    int correctAnswers = 0, wrongAnswers = 0;
                    // gameResults must be non-null here. The totals are sums over every recorded
                    // game. For example, progress values of 0.5 and 1.0 give 1.5.
                    for (int i = 0; i < gameResults.size(); i++) {
                        progress += ((GameResult) gameResults.get(i)).progress;
                        correctAnswers += ((GameResult) gameResults.get(i)).correctAnswers;
                        wrongAnswers += ((GameResult) gameResults.get(i)).wrongAnswers;
                    }

                    data.putInt("AppID", appId);
                    data.putInt("GameType", gameType);
                    data.putInt("TopicID", topicId);
                    data.putInt("SubtopicID", subtopicId);
                    data.putFloat("gameProgress", progress);
                    data.putInt("localFlowers", localFlowers);
                    data.putInt("localBees", localBees);
                    data.putLong("sessionDuration", sessionDuration);
                    data.putInt("correctAnswers", correctAnswers);
                    data.putInt("wrongAnswers", wrongAnswers);

                    // Results are saved and event 44 is posted before the result fragment replaces
                    // the game.
                    new ProgressSaver((byte) 7).saveResults(this, gameResults, null);

                    EventBus.getDefault().f(new EventMessage(44));

                    currentFragment = new ResultFragment();
                    currentFragment.setArguments(data);
                    replaceFragment(currentFragment, currentGameIndex);
                } else if (currentGameId == 116) {
                    currentFragment = new ListenChooseFragment();
                    currentFragment.setArguments(data);

                    replaceFragment(currentFragment, currentGameIndex);
                } else if (currentGameId == 127) {
                    currentFragment = new GameFragment127();
                    currentFragment.setArguments(data);

                    replaceFragment(currentFragment, currentGameIndex);
                } else if (currentGameId == 128) {
                    currentFragment = new GameFragment128();
                    currentFragment.setArguments(data);

                    replaceFragment(currentFragment, currentGameIndex);
                } else if (currentGameId == 129) {
                    currentFragment = new GameFragment129();
                    currentFragment.setArguments(data);

                    replaceFragment(currentFragment, currentGameIndex);
                }
            } catch (RuntimeException e) {
                Log.e("exception", "" + e);
                Logger3.getInstance().log("exception", "" + e);
            }
        }
    }

    /**
     * The activity parameter is the game index, used as the fragment tag. Index 0 gets no
     * animation, so the first game appears without a transition.
     */
    public final void replaceFragment(Fragment fragment, int activity) {
        try {
            FragmentManager manager = new FragmentManager(getSupportFragmentManager());
            BackStackRecord transaction = new BackStackRecord(manager);

            if (activity > 0) {
                transaction.setCustomAnimations(AppPrefs.getEnterAnimation(this), AppPrefs.getExitAnimation(this), 0, 0);
            }
            transaction.j(R.id.mainContentFragments, fragment, Integer.toString(activity));
            transaction.e(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void scheduleNextIteration(long blockDurationMillis) {
        Logger3.getInstance().log("gamaCorrect", "openNextIteration");
        if (gameList != null && !gameList.isEmpty()) {
            // Progress is the fraction of games reached after this step. For example, index 2 of 8
            // games gives 3/8 = 0.375.
            float progress = (currentGameIndex + 1.f) / gameList.size();
            int iterationsProgress = (int) (progress * gameList.size());
            updateProgress(progress, true);
        }

        // The flag is set before posting, so a pause that removes the callback can be followed by
        // onResume rescheduling it.
        shouldOpenNextGame = true;
        if (handler == null) {
            handler = new Handler();
        }
        // A single task instance is reused so that onPause can remove it by reference.
        if (pendingNextTask == null) {
            pendingNextTask = new LifecycleTask(this, (byte) 0);
        }
        // Waits until no other thread holds the AppPrefs lock
        synchronized (AppPrefs.class) {
        }

        handler.postDelayed(pendingNextTask, blockDurationMillis);
    }
}
