package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.CustomProgressBar;

import java.util.ArrayList;

/**
 * The base of the alphabet and rules game sessions.
 */
public class BaseGameActivity extends AbstractActivity {

    // The session's content, from the Intent that starts it: "AppID" (1 the alphabet), "GameType"
    // (1 a lesson of one letter, other values a review of several), "TopicID" and "SubtopicID".
    public int appId;
    public int gameType;
    public int topicId;
    public int subtopicId;
    public String[] subtopicIds;
    // The course whose content the session shows.
    public int languageId;
    public UserConfig userConfig;
    public MediaItem currentMediaItem;
    public int currentGameId;
    // The games a session adds beyond its fixed ones.
    public int iterationsSize;
    // The game over several letters shown now.
    public Fragment groupFragment;
    // The post-game screens still to show, head first.
    public ArrayList<Integer> pendingScreens;
    // Flowers and bees earned in this session.
    public int localFlowers;
    public int localBees;
    // Session time: the running part counts from sessionStartTime, the rest is in
    // sessionDurationMillis.
    public long sessionStartTime;
    public long sessionDurationMillis;
    public boolean exitRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_session);
        toolbarContainer = findViewById(R.id.toolbarContainer);
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras != null) {
            appId = extras.getInt("AppID", 1);
            gameType = extras.getInt("GameType", 1);
            topicId = extras.getInt("TopicID", 0);
            subtopicId = extras.getInt("SubtopicID", 0);
        }
        languageId = AppUtils.getCourseCode(this);
        userConfig = UserConfig.load(this);
        sessionStartTime = AppUtils.now();
        if (savedInstanceState != null) {
            currentGameId = savedInstanceState.getInt("currentGameId");
            currentMediaItem = (MediaItem) savedInstanceState.getSerializable("currentMediaItem");
            pendingScreens = savedInstanceState.getIntegerArrayList("pendingScreens");
            localFlowers = savedInstanceState.getInt("localFlowers");
            localBees = savedInstanceState.getInt("localBees");
            sessionDurationMillis = savedInstanceState.getLong("sessionDurationMillis");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentGameId", currentGameId);
        outState.putSerializable("currentMediaItem", currentMediaItem);
        outState.putIntegerArrayList("pendingScreens", pendingScreens);
        outState.putInt("localFlowers", localFlowers);
        outState.putInt("localBees", localBees);
        updateSessionDuration();
        outState.putLong("sessionDurationMillis", sessionDurationMillis);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionStartTime = AppUtils.now();
    }

    @Override
    protected void onPause() {
        // The time played so far is kept; the count starts again on resume.
        updateSessionDuration();
        super.onPause();
    }

    /**
     * Adds the time since sessionStartTime to the session's duration and restarts the count now.
     */
    public void updateSessionDuration() {
        long now = AppUtils.now();
        if (sessionStartTime > 0L && now > sessionStartTime) {
            sessionDurationMillis += now - sessionStartTime;
        }
        sessionStartTime = now;
    }

    public boolean isExitRequested() {
        return exitRequested;
    }

    /**
     * Ends the session: done when it reached its end, cancelled when the user left it.
     */
    public void finishGame() {
        setResult(exitRequested ? RESULT_CANCELED : RESULT_OK);
        finish();
        overridePendingTransition(AppUtils.getEnterAnimation(this), AppUtils.getExitAnimation(this));
    }

    /**
     * Moves the toolbar's progress bar to progress (0 to 1).
     */
    public void updateProgress(float progress, boolean animate) {
        CustomProgressBar progressBar = toolbar != null ? toolbar.findViewById(R.id.progressBar) : null;
        if (progressBar != null) {
            progressBar.setProgress(Math.round(progress * progressBar.getMax()), animate);
        }
    }

    /**
     * Shows the toolbar of screen state (a game or post-game screen id) with title (null keeps
     * the one shown); animate slides a new toolbar in.
     */
    public void updateGameHeader(String title, int position, int state, boolean animate) {
        runOnUiThread(new ToolbarUpdater(this, state, title, position, animate));
    }
}
