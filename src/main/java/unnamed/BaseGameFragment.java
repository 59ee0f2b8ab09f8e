package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.indonesian.R;

import java.util.ArrayList;

/**
 * A game of the rules session. The host passes the rule (LevelID, RuleName) and the words
 * (TopicWords, AvailableWords) as arguments, plays the sounds and is told when the game ends.
 * currentIndex and currentWordIndex are the position in the game; missedIds the words that were
 * skipped or shown by a hint.
 */
public class BaseGameFragment extends BaseFragment2 {
    public boolean gameActive = true;
    public String ruleName = "";
    public boolean hideSoundButtons;
    public ArrayList<GameWord> topicWords = new ArrayList<>();
    public ArrayList<GameWord> availableWords = new ArrayList<>();
    public int currentWordIndex;
    public int wordCount;
    public int currentIndex;
    public int lastMediaId = -1;
    public ArrayList<Integer> missedIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            levelId = args.getInt("LevelID");
            ruleName = args.getString("RuleName", "");
            hideSoundButtons = args.getBoolean("HideSoundButtons");
            SerializableList topic = (SerializableList) args.getSerializable("TopicWords");
            if (topic != null) {
                topicWords = topic.items;
            }
            SerializableList available = (SerializableList) args.getSerializable("AvailableWords");
            if (available != null) {
                availableWords = available.items;
            }
        }
        if (savedInstanceState != null) {
            gameActive = savedInstanceState.getBoolean("gameActive", true);
            currentIndex = savedInstanceState.getInt("currentIndex");
            currentWordIndex = savedInstanceState.getInt("currentWordIndex");
            wordCount = savedInstanceState.getInt("wordCount");
            lastMediaId = savedInstanceState.getInt("lastMediaId", -1);
            ArrayList<Integer> missed = savedInstanceState.getIntegerArrayList("missedIds");
            if (missed != null) {
                missedIds = missed;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("gameActive", gameActive);
        outState.putInt("currentIndex", currentIndex);
        outState.putInt("currentWordIndex", currentWordIndex);
        outState.putInt("wordCount", wordCount);
        outState.putInt("lastMediaId", lastMediaId);
        outState.putIntegerArrayList("missedIds", missedIds);
    }

    public final RulesActivity getRulesActivity() {
        return (RulesActivity) getActivity();
    }

    /**
     * Plays the sound of the word to find now.
     */
    public final void selectWord(int wordId, boolean slow) {
        playItem(wordId, slow);
    }

    /**
     * Plays a word's sound; the duration in ms, 0 when it has none.
     */
    public final long playItem(int mediaId, boolean slow) {
        lastMediaId = mediaId;
        return getRulesActivity() != null ? getRulesActivity().playSound(mediaId, 0L, slow) : 0L;
    }

    /**
     * An answer counts now: the game runs and the screen is shown in its host.
     */
    public boolean canAnswer() {
        return gameActive && isAdded() && getRulesActivity() != null;
    }

    /**
     * Plays a word by its sound's name (the media id) for the rule of ruleKey; mode 1 slowly.
     */
    public final long playSound(String soundName, String ruleKey, int mode) {
        return playItem(Integer.parseInt(soundName), mode == 1);
    }

    /**
     * Plays the last word again, the button pulsing while it sounds.
     */
    public final void playAudio(View button, boolean pulse) {
        if (lastMediaId == -1) {
            return;
        }
        long duration = playItem(lastMediaId, false);
        if (pulse) {
            ScaleAnimation scale = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setDuration(Math.max(duration, 300L) / 2);
            scale.setRepeatCount(1);
            scale.setRepeatMode(Animation.REVERSE);
            button.startAnimation(scale);
        }
    }

    /**
     * Flashes the view's background to flashRes and back to normalRes.
     */
    public final void showFeedback(int normalRes, int flashRes, View view, boolean animate) {
        view.setBackgroundResource(flashRes);
        view.postDelayed(() -> view.setBackgroundResource(normalRes), animate ? 300L : 0L);
    }

    public final void highlightItem(View view, boolean highlighted) {
        view.setBackgroundResource(highlighted ? R.drawable.rules_tile_highlight : R.drawable.rules_tile);
    }

    /**
     * Ends the game once and hands it to the host with the game's id.
     */
    public final void finishGame(int gameId) {
        if (!gameActive) {
            return;
        }
        gameActive = false;
        if (getRulesActivity() != null) {
            getRulesActivity().onGameFinished(this, gameId);
        }
    }

    /**
     * The exceptions game's tutorial, the first two times: the button the current word belongs to
     * flashes.
     */
    public final void startTutorial() {
        if (getContext() == null || !(this instanceof RulesExceptionsGameFragment)) {
            return;
        }
        RulesExceptionsGameFragment game = (RulesExceptionsGameFragment) this;
        if (AppPreferences.getTutorialCount(121, getContext(), 1) >= 2 || currentIndex >= game.gameData.size()) {
            return;
        }
        AppPreferences.incrementTutorialCount(121, getContext(), 1);
        LinearLayout button = game.gameData.get(currentIndex).typeId == 14 ? game.ruleButton : game.exceptionButton;
        if (button != null) {
            showFeedback(2131230909, 2131230910, button, true);
        }
    }

    /**
     * Files the exceptions game's current word where it belongs; it counts as missed.
     */
    public final void showHint(RulesListAdapter exceptionAdapter, RulesListAdapter correctAdapter) {
        RulesExceptionsGameFragment game = (RulesExceptionsGameFragment) this;
        if (!gameActive || currentIndex >= game.gameData.size()) {
            return;
        }
        AlphabetRuleItem item = game.gameData.get(currentIndex);
        missedIds.add(item.mediaId);
        if (item.typeId == 14) {
            game.addToCorrectItems(game.ruleButton, correctAdapter);
        } else {
            game.addToExceptionItems(game.exceptionButton, exceptionAdapter);
        }
    }

    /**
     * Moves past the exceptions game's current word without filing it; it counts as missed.
     */
    public final void skipItem() {
        RulesExceptionsGameFragment game = (RulesExceptionsGameFragment) this;
        if (!gameActive || currentIndex >= game.gameData.size()) {
            return;
        }
        missedIds.add(game.gameData.get(currentIndex).mediaId);
        game.moveToNextItem();
    }

    // The listen-and-find round's answers (MultiActionHandler 4).

    /**
     * Marks a word tile: state 1 right (highlighted).
     */
    public void highlightWord(View tile, android.widget.TextView text, int state) {
        highlightItem(tile, state == 1);
    }

    /**
     * An answer of the word at position (wordId): result 1 right; any other result counts it as
     * missed.
     */
    public void logAnswer(int position, int wordId, int result) {
        if (result != 1 && !missedIds.contains(wordId)) {
            missedIds.add(wordId);
        }
    }

    /**
     * A wrong tile: the word to find (wordId) counts as missed.
     */
    public void onWrongAnswer(int wordId) {
        logAnswer(-1, wordId, 0);
    }

    /**
     * The round ends delay ms from now (its last sound): the game goes to the host as gameId.
     */
    public void finishRound(int gameId, long delay) {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> finishGame(gameId), delay);
    }
}
