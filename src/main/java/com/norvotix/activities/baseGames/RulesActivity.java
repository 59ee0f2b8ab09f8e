package com.norvotix.activities.baseGames;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.perf.metrics.Trace;
import com.norvotix.indonesian.R;

import java.util.ArrayList;

import unnamed.AlphabetDatabase;
import unnamed.AlphabetRuleItem;
import unnamed.AppPrefs;
import unnamed.BaseDatabaseHelper;
import unnamed.BaseGameActivity;
import unnamed.BaseGameFragment;
import unnamed.ConfigFetcher;
import unnamed.DatabaseOpener;
import unnamed.GameFragment35;
import unnamed.GameWord;
import unnamed.LearningDetail;
import unnamed.LearningLoaderTask;
import unnamed.LearningMessage;
import unnamed.LearningWord;
import unnamed.MediaResolver;
import unnamed.MediaSource;
import unnamed.MessageHandler;
import unnamed.PerformanceTracer;
import unnamed.PressFadeTouchListener;
import unnamed.PressReleaseClickListener;
import unnamed.ProgressDatabase;
import unnamed.PronunciationHint;
import unnamed.RulesExceptionsGameFragment;
import unnamed.RulesLearnWordsFragment;
import unnamed.RulesListenFindFragment;
import unnamed.SerializableList;
import unnamed.StreakEarnedBackFragment;
import unnamed.StreakState;
import unnamed.TaskRunnable;
import unnamed.ThreadStarter;

/**
 * The rules (grammar) session: a rule and its games. It is started with the Intent extras
 * "TopicID" and "SubtopicID" (the rules subtopic, Media TypeID 7), which BaseGameActivity reads. The rules under the subtopic (Media TypeID 11)
 * are loaded with their example words by LearningLoaderTask, shown one word per page, then come
 * listen and find (game 105) and, when the rules have exceptions, the exceptions game (game 121).
 */
public class RulesActivity extends BaseGameActivity implements Handler.Callback {
    /** Example words loaded per rule. */
    public static final int WORDS_PER_RULE = 4;

    public String ruleName = "";
    /** The rules, as the loader takes them. */
    public ArrayList<LearningWord> rules = new ArrayList<>();
    /** The pages: one LearningDetail per example word. */
    public ArrayList ruleItems = new ArrayList();
    /** The extra words for the games. */
    public ArrayList<LearningWord> extraWords = new ArrayList<>();
    public int currentRule;
    /** Set while the pages load; the loading view and the running loader are kept meanwhile. */
    public boolean updatePending;
    public View pendingView;
    public Object pendingItem;
    /** 0 the rule pages, 1 listen and find, 2 the exceptions game. */
    public int step;
    public int speechScore;
    public int correctAnswers;
    public int wrongAnswers;
    public boolean gamePaused;

    public ViewPager2 pager;
    public FragmentStateAdapter pagesAdapter;
    public MediaPlayer mediaPlayer;
    public final Handler soundHandler = new Handler(Looper.getMainLooper());
    public Runnable startSoundTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Trace trace = PerformanceTracer.startTrace("RulesActivity");
        super.onCreate(savedInstanceState);
        // The pages go above the games' container of the session layout; one of the two shows.
        View games = findViewById(R.id.mainContentFragments);
        ViewGroup content = (ViewGroup) games.getParent();
        ViewGroup.LayoutParams params = games.getLayoutParams() instanceof LinearLayout.LayoutParams
                ? new LinearLayout.LayoutParams((LinearLayout.LayoutParams) games.getLayoutParams())
                : new ViewGroup.LayoutParams(games.getLayoutParams());
        content.addView(getLayoutInflater().inflate(R.layout.rules_pages, content, false), content.indexOfChild(games), params);
        if (pendingScreens == null) {
            pendingScreens = new ArrayList<>();
        }
        pager = findViewById(R.id.rules_pager);
        pagesAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                RulesLearnWordsFragment page = new RulesLearnWordsFragment();
                Bundle args = new Bundle();
                args.putInt("Position", position);
                args.putSerializable("RulesLearnObject", (LearningDetail) ruleItems.get(position));
                page.setArguments(args);
                return page;
            }

            @Override
            public int getItemCount() {
                return ruleItems.size();
            }
        };
        pager.setAdapter(pagesAdapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentRule = position;
            }
        });
        new PressFadeTouchListener(findViewById(R.id.rules_next_btn), true).setOnReleaseListener(new PressReleaseClickListener() {
            @Override
            public void onClick() {
                showNextRule();
            }
        });

        if (savedInstanceState != null && !savedInstanceState.getBoolean("rulesLoading")) {
            // The pages and words come back from the bundle; the games and pages restore
            // themselves. Pages saved while still loading are loaded again.
            SerializableList saved = (SerializableList) savedInstanceState.getSerializable("rulesPages");
            if (saved != null) {
                ruleItems = saved.items;
            }
            SerializableList savedRules = (SerializableList) savedInstanceState.getSerializable("rulesList");
            if (savedRules != null) {
                rules = savedRules.items;
            }
            SerializableList savedWords = (SerializableList) savedInstanceState.getSerializable("rulesExtraWords");
            if (savedWords != null) {
                extraWords = savedWords.items;
            }
            ruleName = savedInstanceState.getString("rulesName", "");
            currentRule = savedInstanceState.getInt("currentRule");
            step = savedInstanceState.getInt("rulesStep");
            speechScore = savedInstanceState.getInt("speechScore");
            correctAnswers = savedInstanceState.getInt("correctAnswers");
            wrongAnswers = savedInstanceState.getInt("wrongAnswers");
            pagesAdapter.notifyDataSetChanged();
            setRulesVisible(step == 0);
            findViewById(R.id.rules_loading).setVisibility(View.GONE);
        } else {
            loadRules();
        }
        trace.stop();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("rulesPages", new SerializableList(ruleItems));
        outState.putSerializable("rulesList", new SerializableList(rules));
        outState.putSerializable("rulesExtraWords", new SerializableList(extraWords));
        outState.putString("rulesName", ruleName);
        outState.putInt("currentRule", currentRule);
        outState.putInt("rulesStep", step);
        outState.putInt("speechScore", speechScore);
        outState.putInt("correctAnswers", correctAnswers);
        outState.putInt("wrongAnswers", wrongAnswers);
        outState.putBoolean("rulesLoading", updatePending);
    }

    /**
     * Reads the subtopic's rules and starts loading their example words and the extra words.
     */
    public final void loadRules() {
        BaseDatabaseHelper db = AlphabetDatabase.getInstance(this);
        String subtopic = String.valueOf(subtopicId);
        Cursor nameCursor = db.rawQuery("Select InfoS1 from Media where MediaID = ?", new String[]{subtopic});
        if (nameCursor != null) {
            if (nameCursor.moveToFirst()) {
                ruleName = nameCursor.getString(0);
            }
            nameCursor.close();
        }
        // A rule: InfoS1 its name, InfoS2 its long form (HTML), InfoS3 its short form and InfoS4
        // the mark over the short form ("kind,start,end" or "e").
        Cursor cursor = db.rawQuery("Select MediaID, InfoS1, InfoS2, InfoS3, InfoS4 from Media where ParentMediaID = ? and TypeID = 11 order by OrderID ASC", new String[]{subtopic});
        rules = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                rules.add(new LearningWord(cursor.getInt(0), rules.size(), cursor.getString(1), cursor.getString(3), cursor.getString(4), cursor.getString(2)));
            }
            cursor.close();
        }
        if (rules.isEmpty()) {
            finishSession();
            return;
        }
        LearningLoaderTask loader = new LearningLoaderTask();
        loader.items = rules;
        loader.subtopicId = subtopicId;
        loader.itemCount = WORDS_PER_RULE;
        loader.currentMediaId = -1;
        loader.excludeMediaId = -1;
        loader.skipExtras = false;
        MessageHandler handler = new MessageHandler((byte) 4);
        handler.listener = this;
        loader.handler = handler;
        updatePending = true;
        pendingView = findViewById(R.id.rules_loading);
        pendingItem = loader;
        loader.execute(new Context[]{this});
    }

    /**
     * The loader's messages: 101 adds a page, 120 brings the extra words and ends the loading.
     */
    @Override
    public boolean handleMessage(@NonNull Message message) {
        LearningMessage item = (LearningMessage) message.getData().getSerializable("LearningItem");
        if (item == null) {
            return false;
        }
        if (item.code == 101) {
            LearningDetail detail = item.detail;
            for (LearningWord rule : rules) {
                if (rule.mediaId == detail.ruleMediaId) {
                    detail.ruleHtml = rule.info != null ? rule.info : "";
                    detail.pronunciation = rule.text != null ? PronunciationHint.parse(rule.text, rule.note) : null;
                }
            }
            detail.position = ruleItems.size();
            ruleItems.add(detail);
            pagesAdapter.notifyItemInserted(detail.position);
        } else if (item.code == 120) {
            extraWords = item.words;
            if (ruleItems.isEmpty()) {
                finishSession();
            } else {
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, (byte) 22));
            }
        }
        return true;
    }

    /**
     * Shows the page at position and hides the loading view.
     */
    public final void showRule(int position) {
        if (position < 0 || position >= ruleItems.size()) {
            return;
        }
        if (pendingView != null) {
            pendingView.setVisibility(View.GONE);
        }
        currentRule = position;
        setRulesVisible(true);
        pager.setCurrentItem(position, position != pager.getCurrentItem());
    }

    /**
     * The next button: the next page, and after the last one the games.
     */
    public final void showNextRule() {
        if (updatePending) {
            return;
        }
        if (currentRule < ruleItems.size() - 1) {
            showRule(currentRule + 1);
        } else {
            startGame(1);
        }
    }

    public final void setRulesVisible(boolean visible) {
        findViewById(R.id.rules_pages_container).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.mainContentFragments).setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens game 1 (listen and find) or 2 (the exceptions game) with the rule and its words.
     */
    public final void startGame(int gameStep) {
        step = gameStep;
        ArrayList<GameWord> topicWords = new ArrayList<>();
        for (Object page : ruleItems) {
            LearningDetail detail = (LearningDetail) page;
            GameWord word = new GameWord(detail.id, detail.targetWord, true);
            word.soundIndex = detail.category;
            topicWords.add(word);
        }
        ArrayList<GameWord> availableWords = new ArrayList<>();
        for (LearningWord extra : extraWords) {
            GameWord word = new GameWord(extra.mediaId, extra.name, true);
            word.soundIndex = extra.category;
            availableWords.add(word);
        }
        Bundle args = new Bundle();
        args.putInt("LevelID", subtopicId);
        args.putString("RuleName", ruleName);
        // Sound mode 1 plays without sound.
        args.putBoolean("HideSoundButtons", userConfig != null && userConfig.soundMode == 1);
        args.putSerializable("TopicWords", new SerializableList(topicWords));
        args.putSerializable("AvailableWords", new SerializableList(availableWords));
        Fragment game = gameStep == 1 ? new RulesListenFindFragment() : new RulesExceptionsGameFragment();
        game.setArguments(args);
        setRulesVisible(false);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.mainContentFragments, game, "rules_game_" + gameStep)
                .commitAllowingStateLoss();
    }

    /**
     * A game ended: its answers are counted (listen and find: a word found without a wrong tap is
     * right, one missed wrong; the exceptions game's are checked), and listen and find goes on to
     * the exceptions game when the rules have exceptions. The session then ends with the screens
     * due after the games.
     */
    public final void onGameFinished(BaseGameFragment game, int gameId) {
        if (game instanceof RulesExceptionsGameFragment) {
            int[] result = checkExceptions((RulesExceptionsGameFragment) game);
            correctAnswers += result[0];
            wrongAnswers += result[1];
        } else {
            correctAnswers += ((RulesListenFindFragment) game).soundWordIds.size() - game.missedIds.size();
            wrongAnswers += game.missedIds.size();
            if (hasExceptions()) {
                startGame(2);
                return;
            }
        }
        saveProgress();
        queuePostGameScreens();
        finishSession();
    }

    /**
     * As the alphabet session ends: the session's time counts for today, the missed day that it
     * earns back brings the streak screen (42), and the invite (35) comes when it is due.
     */
    public final void queuePostGameScreens() {
        updateSessionDuration();
        new ConfigFetcher((byte) 19).saveSessionTime(localBees, sessionDurationMillis, this);
        sessionDurationMillis = 0L;
        StreakState streak = StreakState.load(this);
        if (streak.canEarnBack()) {
            streak.earnBack(this);
            pendingScreens.add(42);
        }
        new ThreadStarter(this, (byte) 0).run();
    }

    public final boolean hasExceptions() {
        Cursor cursor = AlphabetDatabase.getInstance(this).rawQuery(
                "Select count(*) from Media where TypeID = 16 and ParentMediaID in (Select MediaID from Media where ParentMediaID = ? and TypeID = 11)",
                new String[]{String.valueOf(subtopicId)});
        int count = 0;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count > 0;
    }

    /**
     * The exceptions game's answers: a word filed in the list of its own type and not shown by a
     * hint or skipped is right. Exceptions answered wrong are kept in alphabetWrongExceptions for
     * the subtopic, so that the next session brings them back; those answered right are removed.
     * Returns {right, wrong}.
     */
    public final int[] checkExceptions(RulesExceptionsGameFragment game) {
        int right = 0;
        int wrong = 0;
        BaseDatabaseHelper userDb = DatabaseOpener.open(this);
        String subtopic = String.valueOf(subtopicId);
        for (AlphabetRuleItem item : game.gameData) {
            boolean filedAsException = false;
            boolean filedAsRule = false;
            for (AlphabetRuleItem filed : game.exceptionItems) {
                filedAsException |= filed.mediaId == item.mediaId;
            }
            for (AlphabetRuleItem filed : game.correctItems) {
                filedAsRule |= filed.mediaId == item.mediaId;
            }
            boolean isException = item.typeId != 14;
            boolean isRight = !game.missedIds.contains(item.mediaId) && (isException ? filedAsException : filedAsRule);
            if (isRight) {
                right++;
            } else {
                wrong++;
            }
            if (isException) {
                String word = String.valueOf(item.mediaId);
                userDb.execute("DELETE FROM alphabetWrongExceptions WHERE ExcWordID = ? AND ExcSubtopicID = ?", new Object[]{word, subtopic});
                if (!isRight) {
                    userDb.execute("INSERT INTO alphabetWrongExceptions (ExcWordID, ExcSubtopicID) VALUES (?, ?)", new Object[]{word, subtopic});
                }
            }
        }
        return new int[]{right, wrong};
    }

    /**
     * The subtopic's progress on the dashboard: all of the rule has been gone through, the share
     * answered right is known and the rest is still being learned. A word said right on its page
     * (the speech score) counts as one more right answer, once a page.
     */
    public final void saveProgress() {
        int right = correctAnswers + Math.min(speechScore, ruleItems.size());
        int answers = right + wrongAnswers;
        float known = answers > 0 ? (float) right / answers : 1.0f;
        ProgressDatabase.getInstance(this).execute(
                "INSERT OR REPLACE INTO dashboardProgress (languageID, appID, topicID, subtopicID, known, learning) VALUES (?, 1, ?, ?, ?, ?)",
                new Object[]{AppPrefs.getLanguageId(this), topicId, subtopicId, known, 1.0f - known});
    }

    /**
     * Ends the session: the next post-game screen if one is queued, else back to the dashboard.
     */
    public final void finishSession() {
        if (!pendingScreens.isEmpty()) {
            openScreen(pendingScreens.remove(0), new Bundle());
        } else {
            finishGame();
        }
    }

    /**
     * Opens a post-game screen over the games. The rules session has the streak earned back (42)
     * and the invite (35); any other screen goes on to the end of the session.
     */
    public final void openScreen(int screen, Bundle params) {
        Fragment fragment = screen == 42 ? new StreakEarnedBackFragment() : screen == 35 ? new GameFragment35() : null;
        if (fragment == null) {
            finishSession();
            return;
        }
        params.putInt("AppID", 1);
        fragment.setArguments(params);
        setRulesVisible(false);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.mainContentFragments, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public final void onEndGameInviteClosed() {
        finishSession();
    }

    public final void updateSpeechScore(int points) {
        speechScore += points;
    }

    /**
     * Plays the word of the page at position after delay ms, slowly when slow is set.
     */
    public final void playWordPronunciation(int position, long delay, boolean slow) {
        if (position >= 0 && position < ruleItems.size()) {
            playSound(((LearningDetail) ruleItems.get(position)).id, delay, slow);
        }
    }

    /**
     * Plays a word's sound after delay ms. Returns its duration in ms, 0 when there is none.
     */
    public final long playSound(int mediaId, long delay, boolean slow) {
        return playSource(new MediaResolver(this).getSource(String.valueOf(mediaId)), delay, slow);
    }

    public final long playSource(MediaSource source, long delay, boolean slow) {
        if (gamePaused || source == null || source.type == MediaSource.NONE) {
            return 0L;
        }
        stopSound();
        MediaPlayer player = new MediaPlayer();
        try {
            if (source.type == MediaSource.FILE) {
                player.setDataSource(source.location);
            } else {
                AssetFileDescriptor descriptor = getAssets().openFd(source.location);
                player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
            }
            player.prepare();
        } catch (Exception e) {
            player.release();
            return 0L;
        }
        mediaPlayer = player;
        player.setOnCompletionListener(done -> {
            if (mediaPlayer == done) {
                mediaPlayer = null;
            }
            done.release();
        });
        float speed = slow ? 0.7f : 1.0f;
        startSoundTask = () -> {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
            if (!player.isPlaying()) {
                player.start();
            }
        };
        soundHandler.postDelayed(startSoundTask, delay);
        return (long) (player.getDuration() / speed);
    }

    public final void stopSound() {
        if (startSoundTask != null) {
            soundHandler.removeCallbacks(startSoundTask);
            startSoundTask = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The pause dialog opened (paused) or closed: no sound plays while it is open.
     */
    public final void pauseGame(boolean paused) {
        gamePaused = paused;
        if (paused) {
            stopSound();
        }
    }

    @Override
    public void onResume() {
        gamePaused = false;
        super.onResume();
    }

    @Override
    public void onDestroy() {
        stopSound();
        if (pendingItem != null) {
            ((LearningLoaderTask) pendingItem).handler.listener = null;
        }
        super.onDestroy();
    }

    /**
     * A rule page asks for game gameId (1 listen and find, 2 the exceptions game).
     */
    @Override
    public void openGame(int gameId, int index, boolean restored) {
        startGame(gameId);
    }
}
