/*
 * Runs one learning session inside a single activity. onCreate reads the launch extras (or the
 * saved state) and picks the first screen; loadWords fetches the words for the launch mode,
 * buildGames turns them into an ordered list of WordGroup games, and showGame swaps each game's
 * fragment into R.id.mainContentFragments. Games report through onGameResult, which records the
 * answered word ids and posts nextGameTask on the main handler; nextGame then opens the following
 * group or calls showResults, which saves the subtopic's progress and shows the result screen.
 * Screens after the result come from the pendingScreens queue until it is empty, when the session
 * goes back to the choose-game grid or finishes. The counters, lists and indexes are public fields
 * shared with the fragments' callbacks, and all are saved and restored across recreation,
 * including a pending advance to the next game.
 */
package com.norvotix.activities.baseGames;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.firebase.perf.metrics.Trace;
import com.norvotix.indonesian.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppPrefs;
import unnamed.BaseFragment;
import unnamed.ChallengeGameFragment;
import unnamed.EndGameFragment;
import unnamed.EndGameInviteFragment;
import unnamed.EventBus;
import unnamed.FindImageFragment;
import unnamed.FragmentWrapper;
import unnamed.GameEvent;
import unnamed.GameProgress;
import unnamed.GameResultListener;
import unnamed.GameStatistic;
import unnamed.ListParcel;
import unnamed.MatchFragment;
import unnamed.MediaCache;
import unnamed.PagerFragment;
import unnamed.PerformanceTracer;
import unnamed.PlacementProgress;
import unnamed.ProgressDatabase;
import unnamed.ProgressFragment;
import unnamed.ResultFragment;
import unnamed.SerializableList;
import unnamed.SoundLocator;
import unnamed.StreakEarnedBackFragment;
import unnamed.ToolbarUpdater;
import unnamed.TrueOrFalseArticleFragment;
import unnamed.VocabularyFragmentBase;
import unnamed.WordEntry;
import unnamed.WordGroup;
import unnamed.WordItem;
import unnamed.WordRepository;
import unnamed.WordState;
import unnamed.WordsDatabase;
import unnamed.FragmentTransactionWrapper;

/**
 * A words (app 2) or phrases (app 3) session: it loads the words, makes its games of them (a
 * matching round per board of words, then for each word finding its picture and, for a word
 * with an article, true or false on the article), opens game after game in
 * R.id.mainContentFragments, moves the progress bar, plays the words' sounds and ends on the
 * result screen. It is started for a result (request codes 777 and 666) with the Intent extras
 * "AppID" (or "reviewAppID" for a review), "TopicID" and "SubtopicID" for a subtopic, and
 * "gameTypeFlag" for a mode (14 the gold review of GameProgress' words, 11 the placement test,
 * 13 the daily challenge: its game, then its end screen). A subtopic's session begins on its
 * choose-game grid, whose cards play one game each (or the vocabulary), and goes back to it,
 * which opens the next game, after each game's result.
 */
public class wpActivity extends AbstractActivity implements GameResultListener {
    // The games, by their id within the app: 2xx the words games, 3xx the phrases ones.
    public static final int GAME_MATCH = 3;
    /**
     * A game id joins the app and one of these constants, appId * 100 + constant: find-image is
     * 205 for words. showGame and gameTitle switch on gameId % 100 to get the constant back.
     */
    public static final int GAME_FIND_IMAGE = 5;
    public static final int GAME_TRUE_FALSE = 8;
    // The vocabulary of the words (201) or phrases (301): a pager through them, with hands-free
    // listening.
    public static final int GAME_VOCABULARY = 1;
    // The screens after the games: the result, the invite and the streak earned back.
    public static final int SCREEN_RESULT = 117;
    /**
     * Any screen id without a case in showScreen gets no fragment; showScreen moves straight on to
     * the next pending screen instead.
     */
    public static final int SCREEN_INVITE = 34;
    public static final int SCREEN_STREAK_BACK = 42;
    // The daily challenge's game and end screen (mode 13).
    public static final int SCREEN_CHALLENGE = 31;
    public static final int SCREEN_CHALLENGE_END = 32;
    // The choose-game grid of a subtopic's session (FragmentWrapper), and the download of the
    // level's files (ProgressFragment).
    public static final int SCREEN_CHOOSE_GAME = 23;
    public static final String DOWNLOAD_TAG = "wp_download";
    /**
     * onGameResult and logAnswer look up the game on screen by this tag, so a result from any
     * other fragment is ignored; the screens after the games are tagged with their class name
     * instead.
     */
    public static final String GAME_TAG = "wp_game";

    /**
     * Stays 2 when the Intent has neither "AppID" nor "reviewAppID". It picks the board size and
     * the kinds of games in buildGames and is sent to every screen.
     */
    public int appId = 2;
    public int launchMode;
    public int topicId;
    public int subtopicId;
    /**
     * Starts as subtopicId and is what startGame receives again on openGame, startPlacement and
     * resumePlacement; openItem can replace it.
     */
    public int currentTopic;
    public int languageId;
    public int nativeLanguageId;
    /**
     * Read per appId in onCreate, after appId is known, and passed to the repository and to every
     * game's arguments.
     */
    public String levelIds;
    /** The session's words. */
    public ArrayList<WordItem> wordItems;
    /** The answers of this session's games (GlobalLayoutListener's games list in mode 9). */
    public ArrayList<WordState> wordStates = new ArrayList<>();
    /** The session's games in order; gameSession is the same list, as the result screen names it. */
    public ArrayList<WordGroup> wordGroups;
    public ArrayList<WordGroup> gameSession;
    /**
     * Index into wordGroups of the game shown; startGame clamps it to the last group, and nextGame
     * moves it one step at a time.
     */
    public int gameIndex;
    /** The game shown now. */
    public int gameType;
    /** The game chosen on the grid (201/301 the vocabulary); 0 plays them all. */
    public int chosenGame;
    /** Set once the level's files were asked for (the download screen shows once a session). */
    public boolean filesChecked;
    /** The card colour of the subtopic on the dashboard (1 to 6), for the grid. */
    public int colorIndex = 1;
    /** The screen shown now: a game, or one of the screens after them. */
    public int currentScreen;
    /** How many of the games' items are done, for the progress bar. */
    public int matchedCount;
    /**
     * Counted by onAnswered and reset only by openGame, so a restart through startGame alone keeps
     * the earlier answers.
     */
    public int correctCount;
    public int wrongCount;
    public int hintsUsed;
    /** The games played without a mistake: a flower each (a bee for each right answer). */
    public int localFlowers;
    /** The words answered right, and those answered wrong, in this session. */
    public ArrayList<Integer> answeredItems = new ArrayList<>();
    /**
     * Word ids without duplicates within each list; a word answered right in one game and wrong in
     * another is in both.
     */
    public ArrayList<Integer> pendingItems = new ArrayList<>();
    /** The screens still to show after the result, head first. */
    public ArrayList<Integer> pendingScreens = new ArrayList<>();
    /**
     * Stays 0 until the first startGame from index 0, and is never reset after that.
     * saveSessionProgress counts only answers from this time on, and a non-zero value makes back
     * on the grid finish with RESULT_OK.
     */
    public long sessionStart;
    /**
     * Set in onPause and used by onResume to add the pause's length to pausedTime.
     */
    public long pausedAt;
    public boolean isPaused;
    /** Set between a game's result and the next game. */
    public boolean isBusy;
    /**
     * Main-thread handler for the delayed advance and the delayed sound starts; onDestroy clears
     * all of its callbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so that removeCallbacks in startGame and closeScreen can cancel the
     * advance already posted.
     */
    public final Runnable nextGameTask = this::nextGame;
    /**
     * At most one player at a time: playWordSound releases the previous one before preparing the
     * next.
     */
    public MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Times the whole of onCreate; the trace is stopped after the first screen has been
        // chosen.
        Trace trace = PerformanceTracer.startTrace("wpActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_session);
        toolbarContainer = findViewById(R.id.toolbarContainer);
        // Without an Intent or extras, every field keeps its default: app 2, mode 0, topic and
        // subtopic 0.
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras != null) {
            // "AppID" wins; "reviewAppID" is read only when "AppID" is missing, and 2 only when
            // both are.
            appId = extras.getInt("AppID", extras.getInt("reviewAppID", 2));
            launchMode = extras.getInt("gameTypeFlag", 0);
            topicId = extras.getInt("TopicID", 0);
            subtopicId = extras.getInt("SubtopicID", 0);
            colorIndex = extras.getInt("colorIndex", 1);
        }
        activityMode = launchMode;
        languageId = AppPrefs.getLanguageId(this);
        nativeLanguageId = AppPrefs.getNativeLanguage(this);
        levelIds = AppPrefs.getLevelIds(this, appId);
        // After recreation the fragment manager brings back the screen that was shown, so only the
        // fields are restored here and no screen is opened.
        if (savedInstanceState != null) {
            SerializableList words = (SerializableList) savedInstanceState.getSerializable("wordItems");
            SerializableList games = (SerializableList) savedInstanceState.getSerializable("wordGroups");
            wordItems = words != null ? words.items : null;
            wordGroups = gameSession = games != null ? games.items : null;
            gameIndex = savedInstanceState.getInt("gameIndex");
            gameType = savedInstanceState.getInt("gameType");
            chosenGame = savedInstanceState.getInt("chosenGame");
            filesChecked = savedInstanceState.getBoolean("filesChecked");
            currentScreen = savedInstanceState.getInt("currentScreen");
            currentTopic = savedInstanceState.getInt("currentTopic");
            matchedCount = savedInstanceState.getInt("matchedCount");
            correctCount = savedInstanceState.getInt("correctCount");
            wrongCount = savedInstanceState.getInt("wrongCount");
            hintsUsed = savedInstanceState.getInt("hintsUsed");
            localFlowers = savedInstanceState.getInt("localFlowers");
            answeredItems = savedInstanceState.getIntegerArrayList("answeredItems");
            pendingItems = savedInstanceState.getIntegerArrayList("pendingItems");
            pendingScreens = savedInstanceState.getIntegerArrayList("pendingScreens");
            sessionStart = savedInstanceState.getLong("sessionStart");
            startTime = savedInstanceState.getLong("startTime");
            pausedTime = savedInstanceState.getLong("pausedTime");
            // the screen shown comes back by itself; a result that was waiting for the next game
            // goes on now
            if (savedInstanceState.getBoolean("isBusy")) {
                handler.post(nextGameTask);
            }
        } else if (launchMode == 13) {
            // The challenge passes gameId -1, so its screen gets no "gameId" argument.
            startTime = AppPrefs.currentTimeMillis();
            showScreen(0, SCREEN_CHALLENGE, -1, 1, false, null);
        } else if (launchMode == 11 || launchMode == 14) {
            startTime = AppPrefs.currentTimeMillis();
            // The gold review and the placement test skip the grid and start with all games from
            // the first one.
            startGame(subtopicId, 0, false);
        } else {
            // a subtopic's session begins on its choose-game grid
            startTime = AppPrefs.currentTimeMillis();
            currentTopic = subtopicId;
            showChooseGame(false);
        }
        trace.stop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The lists are wrapped so the Bundle can hold them; a null list is saved inside its
        // wrapper and comes back null in onCreate.
        outState.putSerializable("wordItems", new SerializableList(wordItems));
        outState.putSerializable("wordGroups", new SerializableList(wordGroups));
        outState.putInt("gameIndex", gameIndex);
        outState.putInt("gameType", gameType);
        outState.putInt("chosenGame", chosenGame);
        outState.putBoolean("filesChecked", filesChecked);
        outState.putInt("currentScreen", currentScreen);
        outState.putInt("currentTopic", currentTopic);
        outState.putInt("matchedCount", matchedCount);
        outState.putInt("correctCount", correctCount);
        outState.putInt("wrongCount", wrongCount);
        outState.putInt("hintsUsed", hintsUsed);
        outState.putInt("localFlowers", localFlowers);
        outState.putIntegerArrayList("answeredItems", answeredItems);
        outState.putIntegerArrayList("pendingItems", pendingItems);
        outState.putIntegerArrayList("pendingScreens", pendingScreens);
        outState.putLong("sessionStart", sessionStart);
        outState.putLong("startTime", startTime);
        outState.putLong("pausedTime", pausedTime);
        // Lets onCreate resume an advance that was waiting on the handler when the activity went
        // away.
        outState.putBoolean("isBusy", isBusy);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart can run again without a matching unregister, and registering twice would fail,
        // hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adds the pause only after a real onPause: paused at 10 000 and resumed at 13 500 adds 3
        // 500 ms, which showResults subtracts from the session time.
        if (isPaused && pausedAt > 0L) {
            pausedTime += AppPrefs.currentTimeMillis() - pausedAt;
        }
        isPaused = false;
    }

    @Override
    protected void onPause() {
        isPaused = true;
        pausedAt = AppPrefs.currentTimeMillis();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending advance and any sound start still waiting, so neither runs against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    /**
     * Starts the session over topic (the subtopic) from game index: its words are loaded once,
     * the games of the chosen game (all of them when none is) made anew. While the files of its
     * level are not on the device, the download screen shows first.
     */
    public void startGame(int topic, int index, boolean restored) {
        currentTopic = topic;
        // A result from the previous game may still have nextGameTask posted; without this it
        // would skip a game of the new list.
        handler.removeCallbacks(nextGameTask);
        isBusy = false;
        // Words are loaded only once per session; a later call reuses them and only rebuilds the
        // games.
        if (wordItems == null || wordItems.isEmpty()) {
            wordItems = loadWords();
        }
        // chosenGame 201 (or 301) makes one vocabulary group of all the words; any other value, 0
        // included, builds the full game list.
        wordGroups = gameSession = chosenGame % 100 == GAME_VOCABULARY
                ? new ArrayList<>(Collections.singletonList(new WordGroup(chosenGame, wordItems))) : buildGames(wordItems);
        // A chosen game keeps only its own groups: 205 keeps every find-image group. Values of 100
        // or less keep them all.
        if (chosenGame > 100) {
            wordGroups.removeIf(group -> group.gameId != chosenGame);
        }
        // Also reached when the words list is empty, since buildGames then returns no games.
        if (wordGroups.isEmpty()) {
            // nothing to play in this subtopic
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Only a start from the first game resets the flower count and the progress bar's count.
        if (index == 0) {
            matchedCount = localFlowers = 0;
            // the subtopic's progress counts the answers of the whole session, game after game
            if (sessionStart == 0) {
                sessionStart = AppPrefs.currentTimeMillis();
            }
        }
        // Clamps a stale index: index 7 with five groups opens the fifth, index 4.
        gameIndex = Math.min(index, wordGroups.size() - 1);
        // filesChecked is set before the download shows, so when the download calls back into
        // startGame the check is skipped and the game opens.
        if (!filesChecked && !levelOnDevice()) {
            filesChecked = true;
            showDownload();
            return;
        }
        // The bar is drawn before the game fragment opens, without animation.
        setProgress(progress(), false);
        showGame(gameIndex, restored);
    }

    /**
     * Whether the sounds of the session's words are on the device, as the level's download
     * leaves them (MediaCache).
     */
    public boolean levelOnDevice() {
        // Stops at the first word whose sound archive is missing; an empty word list counts as on
        // the device.
        for (WordItem word : wordItems) {
            if (!MediaCache.soundArchiveExists(this, appId, word.soundId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The download of the level's files (ProgressFragment): of the placement test in its mode 2
     * (4 from the game it had reached), else of the app's level (mode 0), which then opens the
     * chosen game.
     */
    public void showDownload() {
        Bundle args = new Bundle();
        args.putInt("resource_arg_1", appId);
        args.putInt("resource_arg_2", chosenGame);
        args.putInt("resource_arg_3", 1);
        // Only the placement test (mode 11) uses 2 and 4: 4 when it had got past its first game
        // (gameIndex 3 sends 4), 2 from its start; every other mode sends 0.
        args.putInt("resource_arg_4", launchMode == 11 ? (gameIndex > 0 ? 4 : 2) : 0);
        args.putInt("resource_arg_5", languageId);
        ProgressFragment download = new ProgressFragment();
        download.setArguments(args);
        FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(getSupportFragmentManager());
        transaction.j(R.id.mainContentFragments, download, DOWNLOAD_TAG);
        transaction.e(false);
    }

    /**
     * The choose-game grid of the subtopic (FragmentWrapper): its games with their progress,
     * without those the session has no screen for; with openNextGame it opens the game after
     * the one played.
     */
    public void showChooseGame(boolean openNextGame) {
        if (wordItems == null || wordItems.isEmpty()) {
            wordItems = loadWords();
        }
        // Nothing to choose from: the session ends as cancelled.
        if (wordItems.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Starts from every game id of the app and removes each id that buildGames can make; the
        // rest are sent as hidden. The Integer cast makes remove drop the value, not the element
        // at that position.
        ArrayList<Integer> hidden = AppPrefs.allGameIds(appId);
        for (WordGroup group : buildGames(wordItems)) {
            hidden.remove((Integer) group.gameId);
        }
        Bundle args = gameArguments(chosenGame, new WordGroup(chosenGame, wordItems));
        args.putInt("colorIndex", colorIndex);
        // 1 once a game of this session has started, since only startGame sets sessionStart.
        args.putInt("firstGameStatus", sessionStart > 0 ? 1 : 0);
        args.putIntegerArrayList("hiddenGames", hidden);
        args.putBoolean("openNextGame", openNextGame);
        // chosenGame goes through as the game id even when it is 0, because showScreen leaves out
        // only -1.
        showScreen(currentScreen, SCREEN_CHOOSE_GAME, chosenGame, 1, false, args);
        setToolbarTitle(getString(R.string.wp_choose_game), false);
    }

    /**
     * The placement test (mode 11) from its first game, once its resources are there
     * (ProgressFragment, download mode 2).
     */
    public void startPlacement() {
        // Starts from the first game; startGame's index 0 also resets the flower and progress
        // counts.
        startGame(currentTopic, 0, false);
    }

    /**
     * The placement test from the game it had reached (ProgressFragment, download mode 4).
     */
    public void resumePlacement() {
        // gameIndex still holds the game reached before the download, and startGame clamps it if
        // the list is now shorter.
        startGame(currentTopic, gameIndex, false);
    }

    /**
     * The session's words: the gold review's (mode 14), the placement test's (mode 11), else the
     * subtopic's in the open levels.
     */
    public ArrayList<WordItem> loadWords() {
        WordRepository repository = new WordRepository(this, appId, nativeLanguageId, languageId);
        ArrayList<WordItem> words;
        // Each mode gets its word ids from a different source; only the default case reads by
        // topic, subtopic and the open levels.
        if (launchMode == 14) {
            words = repository.getWordsByIds(GameProgress.getInstance(this).getWordIds());
        } else if (launchMode == 11) {
            words = repository.getWordsByIds(PlacementProgress.getInstance(this).getWordIds(appId, 10));
        } else {
            words = repository.getSubtopicWords(topicId, subtopicId, levelIds);
        }
        return words;
    }

    /**
     * The games of words: for each board of them (5 words, 4 phrases) a matching round, then for
     * each word of the board finding its picture (words, with at least 4 to choose from) and,
     * for a word with an article, true or false on it (when the course has other articles).
     */
    public ArrayList<WordGroup> buildGames(ArrayList<WordItem> words) {
        ArrayList<WordGroup> games = new ArrayList<>();
        // Ten words of app 2 make two boards of five: each gets a match round, then each of its
        // words gets a find-image game and, when articles apply, a true-or-false game.
        int board = appId == 3 ? 4 : 5;
        boolean articles = appId == 2 && countArticles() > 1;
        for (int start = 0; start < words.size(); start += board) {
            // The board is copied, so each group owns its own list rather than a view into words.
            ArrayList<WordItem> boardWords = new ArrayList<>(words.subList(start, Math.min(start + board, words.size())));
            // A last board of one word gets no match round: eleven words give two match rounds,
            // and the eleventh word appears only in its own games.
            if (boardWords.size() > 1) {
                games.add(new WordGroup(appId * 100 + GAME_MATCH, boardWords));
            }
            for (WordItem word : boardWords) {
                // The size tested is the whole list's, not the board's: three words make no
                // find-image games at all.
                if (appId == 2 && words.size() >= 4) {
                    games.add(new WordGroup(appId * 100 + GAME_FIND_IMAGE, new ArrayList<>(Collections.singletonList(word))));
                }
                // Only app 2 can get here, since articles needs appId 2; a word without an article
                // is left out.
                if (articles && word.article != null) {
                    games.add(new WordGroup(appId * 100 + GAME_TRUE_FALSE, new ArrayList<>(Collections.singletonList(word))));
                }
            }
        }
        return games;
    }

    /**
     * How many different articles the course's words have.
     */
    public int countArticles() {
        WordsDatabase database = WordsDatabase.getInstance(this);
        // The words live in a database attached as Words_<languageId>, which ensureTable readies
        // before the query names it.
        String table = "Words_" + languageId;
        database.ensureTable(this, table);
        // Counts the distinct non-empty prefixes for the course's language; buildGames makes
        // true-or-false games only when there are at least two.
        Cursor cursor = database.rawQuery("Select count(distinct Prefix) from " + table + ".WordTranslations where LanguageID = ? and length(Prefix) > 0",
                new String[]{String.valueOf(languageId)});
        int count = 0;
        // A null cursor or one with no row leaves the count at 0.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    /**
     * Plays forward, direction 1.
     */
    public void openGame(int gameId, boolean restored) {
        openGame(gameId, 1, restored);
    }

    /**
     * Plays game gameId (201/301 the vocabulary) over the session's words from its first round,
     * as the grid's card and the end of the download ask for it (direction 1: forward).
     */
    public void openGame(int gameId, int direction, boolean restored) {
        chosenGame = gameId;
        // A new chosen game starts its answers afresh, unlike startGame, which keeps them.
        correctCount = wrongCount = hintsUsed = 0;
        answeredItems.clear();
        pendingItems.clear();
        startGame(currentTopic, 0, restored);
    }

    /**
     * Shows the session's game index.
     */
    public void showGame(int index, boolean restored) {
        // An index outside the list, or a list not built yet, leaves the current screen as it is.
        if (wordGroups == null || index < 0 || index >= wordGroups.size()) {
            return;
        }
        WordGroup group = wordGroups.get(index);
        int gameId = group.gameId;
        gameIndex = index;
        gameType = gameId;
        // currentScreen becomes the game id, so back during a game reaches the cancel branch of
        // onGameEvent.
        currentScreen = gameId;
        BaseFragment game;
        // The default catches GAME_TRUE_FALSE and any other remainder, so an unknown id opens the
        // true-or-false game.
        switch (gameId % 100) {
            case GAME_VOCABULARY:
                game = new VocabularyFragmentBase();
                break;
            case GAME_MATCH:
                game = new MatchFragment();
                break;
            case GAME_FIND_IMAGE:
                game = new FindImageFragment();
                break;
            default:
                game = new TrueOrFalseArticleFragment();
                break;
        }
        game.setArguments(gameArguments(gameId, group));
        FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(getSupportFragmentManager());
        // A restored game appears without the enter and exit animations.
        if (!restored) {
            transaction.k(AppPrefs.getEnterAnimation(this), AppPrefs.getExitAnimation(this), 0, 0);
        }
        transaction.j(R.id.mainContentFragments, game, GAME_TAG);
        transaction.e(false);
    }

    public Bundle gameArguments(int gameId, WordGroup group) {
        // The first word of the group is the game's "currentWord" and gives its level.
        WordItem word = group.items.get(0);
        Bundle args = new Bundle();
        args.putInt("courseId", appId);
        args.putInt("gameMode", launchMode);
        args.putInt("levelId", word.level);
        args.putInt("topicId", topicId);
        args.putInt("subtopicId", subtopicId);
        args.putInt("languageId", languageId);
        args.putInt("nativeLanguageId", nativeLanguageId);
        args.putString("levelIds", levelIds);
        args.putInt("gameId", gameId);
        args.putSerializable("currentWord", word);
        if (gameId % 100 == GAME_MATCH) {
            ArrayList<WordEntry> entries = new ArrayList<>();
            for (WordItem item : group.items) {
                // A word with no meaning gets an empty string, so every entry has text.
                entries.add(new WordEntry(item.id, AppPrefs.getTitleText(item), item.meaning != null ? item.meaning : ""));
            }
            args.putParcelable("allListWords", new ListParcel(entries));
        }
        return args;
    }

    /**
     * A game is on screen: the toolbar shows its name and the session's progress.
     */
    public void onGameShown(int gameId) {
        // Puts the game's name in the toolbar and redraws the progress bar.
        new ToolbarUpdater(this, gameId, gameTitle(gameId), gameIndex, false).run();
        setProgress(progress(), false);
    }

    public String gameTitle(int gameId) {
        switch (gameId % 100) {
            // Java's remainder keeps the sign, so -2 can only come from a negative id such as -2
            // itself, which gets the vocabulary title.
            case -2:
            case GAME_VOCABULARY:
                return getString(R.string.wp_game_vocabulary);
            case GAME_MATCH:
                return getString(R.string.wp_game_match);
            case GAME_FIND_IMAGE:
                return getString(R.string.wp_game_find_image);
            default:
                return getString(R.string.wp_game_true_false);
        }
    }

    /**
     * The share of the session's items done: (done + 1) / (all + 1), as the matching game counts.
     */
    public float progress() {
        // Adds the items of every group; a null or empty list gives 1 / 1.
        int total = 0;
        if (wordGroups != null) {
            for (WordGroup group : wordGroups) {
                total += group.items.size();
            }
        }
        // The +1 on both sides keeps the bar off zero: 20 items with none done give 1 / 21, about
        // 0.05, and 10 done give 11 / 21.
        return (float) (matchedCount + 1) / (total + 1);
    }

    /**
     * Passes the float straight through to setProgress.
     */
    public void updateProgress(float progress, boolean animate) {
        setProgress(progress, animate);
    }

    /**
     * A game has ended (BaseFragment.showResult): its words count as done, and the next game
     * opens after the result's delay.
     */
    @Override
    public void onGameResult(Fragment game, Bundle result) {
        // A result from a fragment that is no longer the current game, or a second result before
        // the next game opens, is dropped; this keeps one result to one step forward.
        if (game != getSupportFragmentManager().findFragmentByTag(GAME_TAG) || isBusy) {
            return;
        }
        isBusy = true;
        WordGroup group = wordGroups.get(gameIndex);
        // The items of a match round are not added here, only those of the other games.
        if (group.gameId % 100 != GAME_MATCH) {
            matchedCount += group.items.size();
        }
        // Answer 1 goes to answeredItems and earns a flower; any other value goes to pendingItems.
        ArrayList<Integer> list = result.getInt("answer") == 1 ? answeredItems : pendingItems;
        if (result.getInt("answer") == 1) {
            localFlowers++;
        }
        for (WordItem word : group.items) {
            if (!list.contains(word.id)) {
                list.add(word.id);
            }
        }
        setProgress(progress(), true);
        // Waits the result's own "delay" plus the system's medium animation time; a result without
        // "delay" waits only the animation time.
        handler.postDelayed(nextGameTask, result.getLong("delay") + getResources().getInteger(android.R.integer.config_mediumAnimTime));
    }

    public void nextGame() {
        // Clears isBusy before opening the next game, so that game's result is accepted.
        isBusy = false;
        // After the last group the results show instead of a game.
        if (gameIndex + 1 < wordGroups.size()) {
            gameIndex++;
            showGame(gameIndex, false);
        } else {
            showResults();
        }
    }

    /**
     * The end of the games: the subtopic's progress is kept, and the result screen shows.
     */
    public void showResults() {
        // The bar is filled whatever the count reached.
        setProgress(1f, true);
        saveSessionProgress();
        Bundle params = new Bundle();
        // the result screen's score: the share of answers right at once, in percent
        params.putFloat("gameProgress", correctCount * 100f / Math.max(correctCount + wrongCount, 1));
        params.putInt("correctAnswers", correctCount);
        params.putInt("wrongAnswers", wrongCount);
        params.putInt("hintsUsed", hintsUsed);
        params.putInt("localFlowers", localFlowers);
        params.putInt("localBees", correctCount);
        // Wall time since startTime minus the time spent paused.
        params.putLong("sessionTime", AppPrefs.currentTimeMillis() - startTime - pausedTime);
        showScreen(currentScreen, SCREEN_RESULT, -1, 1, true, params);
    }

    /**
     * Keeps the subtopic's progress (dashboardProgress): the share of its words answered right in
     * every game of this session (known), and the share answered with a mistake or help
     * (learning).
     */
    public void saveSessionProgress() {
        // Without a topic and a subtopic there is no dashboard row to write, and without words no
        // share to compute.
        if (topicId == 0 || subtopicId == 0 || wordItems == null || wordItems.isEmpty()) {
            return;
        }
        ProgressDatabase database = ProgressDatabase.getInstance(this);
        // One row per word answered since sessionStart, with its lowest and highest answer.
        Cursor cursor = database.rawQuery("Select wordID, min(answer), max(answer) from gameAnswers where languageID = ? and appID = ? and time >= ? group by wordID",
                new String[]{String.valueOf(languageId), String.valueOf(appId), String.valueOf(sessionStart)});
        int known = 0;
        int learning = 0;
        if (cursor != null) {
            ArrayList<Integer> ids = new ArrayList<>();
            for (WordItem word : wordItems) {
                ids.add(word.id);
            }
            while (cursor.moveToNext()) {
                // Answers to words outside this session are left out of both counts.
                if (!ids.contains(cursor.getInt(0))) {
                    continue;
                }
                // Lowest and highest both 1 means every answer was right; one wrong answer among
                // them counts the word as learning.
                if (cursor.getInt(1) == 1 && cursor.getInt(2) == 1) {
                    known++;
                } else {
                    learning++;
                }
            }
            cursor.close();
        }
        // Shares are of all the session's words: ten words with six always right and three mixed
        // give known 0.6 and learning 0.3; unanswered words count in neither.
        float count = wordItems.size();
        // INSERT OR REPLACE makes a later session overwrite the row it conflicts with instead of
        // adding a second one.
        database.execute("INSERT OR REPLACE INTO dashboardProgress (languageID, appID, topicID, subtopicID, known, learning) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{languageId, appId, topicId, subtopicId, known / count, learning / count});
    }

    /**
     * Shows the screen screenId after the games (117 the result, 34 the invite, 42 the streak
     * earned back), coming from screen from; gameId the game it is about (-1 none), direction 1
     * forward. An id with no screen goes on to the next one due.
     */
    public void showScreen(int from, int screenId, int gameId, int direction, boolean animate, Bundle params) {
        Fragment screen;
        switch (screenId) {
            case SCREEN_RESULT:
                screen = new ResultFragment();
                break;
            case SCREEN_INVITE:
                screen = new EndGameInviteFragment();
                break;
            case SCREEN_STREAK_BACK:
                screen = new StreakEarnedBackFragment();
                break;
            case SCREEN_CHALLENGE:
                screen = new ChallengeGameFragment();
                break;
            case SCREEN_CHALLENGE_END:
                screen = new EndGameFragment();
                break;
            case SCREEN_CHOOSE_GAME:
                screen = new FragmentWrapper();
                break;
            // params is not passed on: an unknown screen id simply moves to the next screen due.
            default:
                showNextPendingScreen();
                return;
        }
        // The caller's Bundle, when given, is written into and becomes the fragment's arguments.
        Bundle args = params != null ? params : new Bundle();
        args.putInt("AppID", appId);
        args.putInt("previousScreen", from);
        if (gameId != -1) {
            args.putInt("gameId", gameId);
        }
        screen.setArguments(args);
        // Set before the toolbar update, so back and onGameEvent already see the new screen.
        currentScreen = screenId;
        new ToolbarUpdater(this, screenId, null, gameIndex, animate).run();
        FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(getSupportFragmentManager());
        if (animate) {
            // Moving back (direction below 0) uses the exit animation for the screen coming in.
            transaction.k(direction >= 0 ? AppPrefs.getEnterAnimation(this) : AppPrefs.getExitAnimation(this), 0, 0, 0);
        }
        transaction.j(R.id.mainContentFragments, screen, screen.getClass().getName());
        transaction.e(false);
    }

    public void showNextPendingScreen() {
        // A null queue counts as empty, as it may be after restoring a state without it.
        if (pendingScreens == null || pendingScreens.isEmpty()) {
            // after a game chosen on the grid, the grid opens the next one
            if (chosenGame != 0) {
                // After a game picked on the grid, the grid comes back set to open the next game.
                showChooseGame(true);
            } else {
                finishGame();
            }
            return;
        }
        // The head of the queue goes first; each screen that closes asks again, until the queue is
        // empty.
        showScreen(currentScreen, pendingScreens.remove(0), -1, 1, true, new Bundle());
    }

    public void onEndGameInviteClosed() {
        showNextPendingScreen();
    }

    /**
     * Back from a toolbar (GameEvent): after the games it goes on to the next screen, during them
     * it leaves the session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameEvent(GameEvent event) {
        // On the screens after the games, back moves on through the queue instead of leaving.
        if (currentScreen == SCREEN_RESULT || currentScreen == SCREEN_INVITE || currentScreen == SCREEN_STREAK_BACK) {
            showNextPendingScreen();
        } else if (currentScreen == SCREEN_CHOOSE_GAME && sessionStart > 0) {
            // leaving the grid after a game: the dashboard learns the subtopic
            finishGame();
        } else {
            // Back during a game, on the challenge or on the grid before any game started leaves
            // without a result.
            setResult(RESULT_CANCELED);
            closeScreen();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never reaches the default handling: it takes the same path as the toolbar's back,
        // through onGameEvent.
        onGameEvent(new GameEvent(currentScreen));
    }

    /**
     * Ends the session, done: the dashboard learns which subtopic to refresh.
     */
    public void finishGame() {
        // The dashboard gets the app, topic and subtopic to refresh.
        Intent data = new Intent();
        data.putExtra("AppID", appId);
        data.putExtra("TopicID", topicId);
        data.putExtra("SubtopicID", subtopicId);
        setResult(RESULT_OK, data);
        closeScreen();
    }

    @Override
    public void closeScreen() {
        // A result still waiting on the handler would otherwise open the next game after the
        // session has closed.
        handler.removeCallbacks(nextGameTask);
        super.closeScreen();
    }

    /**
     * An answer was given: 1 right, 0 wrong.
     */
    public void onAnswered(int answer) {
        // Anything other than 1 counts as wrong, including values other than 0.
        if (answer == 1) {
            correctCount++;
        } else {
            wrongCount++;
        }
    }

    /**
     * Counted like any other answer.
     */
    public void onAnswerChecked(int answer) {
        onAnswered(answer);
    }

    /**
     * The drag games' answers (1 a right drop, 0 a wrong one), counted as answers.
     */
    public void setTouchEnabled(int answer) {
        // The drop's result goes into the same counts as the other games' answers.
        onAnswered(answer);
    }

    /**
     * This overload takes one int and counts an answer; the two-argument float overload moves the
     * bar instead.
     */
    public void updateProgress(int answer) {
        onAnswered(answer);
    }

    /**
     * Adds count, so one call can record several hints.
     */
    public void useHint(int count) {
        hintsUsed += count;
    }

    /**
     * Shows a word's answer in the toolbar: the word and its meaning in color, underlined for
     * highlightMode 1.
     */
    public void showAnswerResult(String word, int color, String meaning, int highlightMode) {
        // Without a title view nothing changes, not even the toolbar text.
        if (titleView == null) {
            return;
        }
        titleView.setTextColor(color);
        int flags = titleView.getPaintFlags();
        // The underline is cleared as well as set, so one answer's highlight does not carry over
        // to the next.
        titleView.setPaintFlags(highlightMode == 1 ? flags | Paint.UNDERLINE_TEXT_FLAG : flags & ~Paint.UNDERLINE_TEXT_FLAG);
        setToolbarTitle(meaning != null ? word + " – " + meaning : word, true);
    }

    /**
     * Plays sound soundId of app (2 words, 3 phrases) after delay ms, repeating when loop is set,
     * unless the user has the sounds off. The sounds come with the content, as MediaCache keeps
     * them; a word without one plays nothing.
     */
    public GameStatistic playWordSound(int app, int soundId, long delay, boolean loop) {
        // The previous sound stops here, even when the new one turns out to be missing.
        if (player != null) {
            player.release();
            player = null;
        }
        // With sounds off no file is looked up, and the call returns as if the word had no sound.
        File sound = AppPrefs.isSoundOn(this) ? SoundLocator.findSound(this, languageId, app, null, soundId) : null;
        if (sound == null) {
            return new GameStatistic(delay, 0L);
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(sound.getPath());
            mediaPlayer.prepare();
        } catch (IOException | RuntimeException e) {
            AppPrefs.logException(e);
            mediaPlayer.release();
            // A file that cannot be prepared is logged and treated as missing: the delay comes
            // back with a length of 0.
            return new GameStatistic(delay, 0L);
        }
        mediaPlayer.setLooping(loop);
        player = mediaPlayer;
        // The start waits for the delay and runs only if this player is still the current one, so
        // a sound replaced in the meantime never starts.
        handler.postDelayed(() -> {
            if (player == mediaPlayer) {
                mediaPlayer.start();
            }
        }, delay);
        // A negative duration is reported as 0.
        return new GameStatistic(delay, Math.max(mediaPlayer.getDuration(), 0));
    }

    /**
     * Plays the sound of the word of the game shown (of app wordType) after delay ms; what it
     * takes is how long the game's result waits.
     */
    public GameStatistic getStatistic(int app, int wordType, long delay, boolean loop) {
        // Uses the first word of the game shown and passes wordType on as the app.
        WordItem word = wordGroups.get(gameIndex).items.get(0);
        return playWordSound(wordType, word.soundId, delay, loop);
    }

    // The vocabulary pager's calls (VocabularyFragmentBase, PagerPageChangeListener).

    // Set while the vocabulary's word options are paused (PlaybackEvent 1).
    public boolean optionsPaused;

    /**
     * Plays sound soundId of app at speed (percent of its recorded speed) after delay ms.
     */
    public GameStatistic playSound(int app, int speed, int soundId, long delay) {
        GameStatistic played = playWordSound(app, soundId, delay, false);
        // Speed applies only when a player was made and speed is above 0; otherwise the normal
        // length returns.
        if (player != null && speed > 0) {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed / 100f));
            // The reported length grows as speed drops: a 2 000 ms sound at speed 80 returns 2 500
            // ms.
            return new GameStatistic(delay, played.soundLength * 100L / speed);
        }
        return played;
    }

    /**
     * The vocabulary showed word wordId (at index of its list) in game gameId: the view counts as
     * answer (1 seen) of the word, the first time only (progress 0: it was never answered right).
     */
    public void logWordView(int app, int index, int gameId, int resultKey, int wordId, int answer, int progress) {
        // Only a word with progress 0 is written, so viewing a word again logs nothing.
        if (progress == 0) {
            AppPrefs.saveGameAnswer(this, app, gameId, topicId, 0, wordId, answer);
        }
    }

    /**
     * The vocabulary opened a word (of level) of subtopic session: the session is about that
     * subtopic, and the first word opened starts the session's clock anew.
     */
    public void openItem(int app, int session, int level, boolean first) {
        // The subtopic follows the word opened; only the first word resets the clock and the
        // paused time.
        currentTopic = session;
        if (first) {
            startTime = AppPrefs.currentTimeMillis();
            pausedTime = 0L;
        }
    }

    /**
     * The vocabulary shows word (at index of its list) in game gameId: its title goes into the
     * toolbar, and the view is logged as the first word's is (logWordView).
     */
    public void logAnswer(int app, int index, int gameId, int resultKey, String word, int answer, String title) {
        setToolbarTitle(title, true);
        Fragment game = getSupportFragmentManager().findFragmentByTag(GAME_TAG);
        // Only a pager on screen with an item at that index is logged; the toolbar title changes
        // in every case.
        if (game instanceof PagerFragment && index < ((PagerFragment) game).items.size()) {
            int wordId = ((PagerFragment) game).items.get(index).id;
            logWordView(app, index, gameId, resultKey, wordId, answer, AppPrefs.getWordProgress(this, app, topicId, wordId));
        }
    }

    /**
     * A panel after the games closes: the next screen due follows.
     */
    public void closePanel() {
        // The next screen in the queue, or the grid or the end when the queue is empty.
        showNextPendingScreen();
    }

    /**
     * A panel asks for the screen screenId after the one shown.
     */
    public void showPanel(int screenId, boolean animate) {
        // No params: the screen gets only the app, the previous screen and no game id.
        showScreen(currentScreen, screenId, -1, 1, animate, null);
    }

    /**
     * The session's closing question was answered (PopupDialog.dismissGame): the session ends.
     */
    public void onDialogClosed() {
        // The closing question's answer ends the session through closeGame.
        closeGame();
    }

    // How the session plays its words (2 on its own, hands-free); ActionRunnable kind 4 tells the
    // words screen.
    public int playMode;

    /**
     * The session's header shows its progress again; state null stands for the progress as it is.
     */
    public void updateState(Object state) {
        // A Float sets the bar to that value; anything else, null included, redraws the computed
        // progress.
        updateProgress(state instanceof Float ? (Float) state : progress(), false);
    }

    /**
     * A word of a game was picked (the word at position): its sound plays after delay ms, slowly
     * when slow.
     */
    public void onWordSelected(int position, int soundId, long delay, boolean slow) {
        // Slow playback reads the slow speed from the preferences; otherwise the speed comes from
        // the object made with this context and whether the app is 3.
        int speed = slow ? unnamed.AppPreferences.getSlowSpeed(this) : new unnamed.InfoGoalListener(this, appId == 3).getSpeed();
        playSound(appId, speed, soundId, delay);
    }

    // The state of the answer the progress shows (0 a wrong one, 1 a right one).
    public int progressState;

    /**
     * The progress shows the state of the last answer.
     */
    public void setProgressState(int state) {
        // Keeps the state, then redraws the bar at the current progress without animation.
        progressState = state;
        setProgress(progress(), false);
    }
}
