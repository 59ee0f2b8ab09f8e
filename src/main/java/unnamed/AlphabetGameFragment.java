/*
 * Runs one multiple-choice letter game. onCreate reads the game from the arguments and either
 * restores the seed or draws a new one. onViewCreated loads the letters and asks the subclass for
 * rounds drawn from that seed. showRound builds one button per option, answer scores each tap, and
 * finishGame reports the result to the hosting AbcActivity. Because both the rounds and the option
 * order come from the seed, a recreated fragment shows the same rounds and resumes at the saved
 * round.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.indonesian.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * The base of an alphabet session's games: rounds of a prompt and answers to choose from, built
 * from the letters of the alphabet database. A wrong answer is counted and greyed out; the right
 * one counts and leads to the next round. After the last round the game's result goes to the
 * session, which opens its next game.
 */
public abstract class AlphabetGameFragment extends BaseFragment2 {
    // The pause before the next game, before the user's setting and the game's mistakes.
    public static final long NEXT_GAME_DELAY = 1000L;

    public GameItem game;
    // The letters of the course's alphabet, which the answers come from.
    public ArrayList<MediaItem> alphabet;
    // Each round: the prompt, the right answer, then the wrong answers.
    public ArrayList<String[]> rounds;
    /**
     * The index of the round shown; it equals rounds.size() once every round is answered.
     */
    public int round;
    public int correctAnswers;
    public int wrongAnswers;
    /**
     * Set on the last right answer; after that, taps and redraws do nothing.
     */
    public boolean finished;
    // The rounds are drawn from this seed, so a recreated game shows the same rounds.
    public long seed;
    public TextView promptView;
    public LinearLayout optionsView;
    // Fades the game's views out.
    public ViewFader animator = new ViewFader();

    /**
     * The game's rounds, drawn with random.
     */
    public abstract ArrayList<String[]> buildRounds(Random random);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, game stays null, yet gameLetters reads it.
        game = getArguments() != null ? (GameItem) getArguments().getSerializable("AbcGamesData") : null;
        if (savedInstanceState != null) {
            // Only the counters and the seed are restored; the rounds are rebuilt from the seed
            // later, in onViewCreated.
            seed = savedInstanceState.getLong("seed");
            round = savedInstanceState.getInt("round");
            correctAnswers = savedInstanceState.getInt("correctAnswers");
            wrongAnswers = savedInstanceState.getInt("wrongAnswers");
            finished = savedInstanceState.getBoolean("finished");
        } else {
            // A new game gets a fresh seed, so each first showing draws different rounds.
            seed = new Random().nextLong();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.abc_game_choice, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        promptView = view.findViewById(R.id.abc_prompt);
        optionsView = view.findViewById(R.id.abc_options);
        // The hosting activity must be a BaseGameActivity; otherwise the cast fails.
        alphabet = ContentUtils.getLetters(getContext(), ((BaseGameActivity) getActivity()).languageId);
        // The rounds are rebuilt each time the view is created. A fresh Random from the same seed
        // gives the same draws, as long as buildRounds uses only the random it is given.
        rounds = buildRounds(new Random(seed));
        showRound();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("seed", seed);
        outState.putInt("round", round);
        outState.putInt("correctAnswers", correctAnswers);
        outState.putInt("wrongAnswers", wrongAnswers);
        outState.putBoolean("finished", finished);
    }

    public void showRound() {
        // The old buttons are cleared first, so a finished game, or one past its rounds, ends with
        // no options while the last prompt stays.
        optionsView.removeAllViews();
        if (finished || round >= rounds.size()) {
            return;
        }
        String[] current = rounds.get(round);
        promptView.setText(current[0]);
        ArrayList<String> options = new ArrayList<>();
        // Index 0 is the prompt; from index 1 on come the right answer and the wrong ones.
        for (int i = 1; i < current.length; i++) {
            options.add(current[i]);
        }
        // Seeding with seed plus round gives each round its own order, and that order comes back
        // the same after recreation; unshuffled, the right answer would always be the first
        // button.
        Collections.shuffle(options, new Random(seed + round));
        for (String option : options) {
            Button button = new Button(getContext());
            button.setText(option);
            // The tag carries the option text, so answer can compare it without reading the
            // button's label.
            button.setTag(option);
            button.setOnClickListener(this::answer);
            optionsView.addView(button);
        }
    }

    public void answer(View button) {
        // Guards against taps that land after the last round; such a tap would otherwise look up a
        // round past the end of rounds.
        if (finished) {
            return;
        }
        // Answers are compared by text: a wrong option with the same text as the answer would
        // count as right, which round() prevents by leaving such options out.
        if (button.getTag().equals(rounds.get(round)[1])) {
            correctAnswers++;
            round++;
            if (round < rounds.size()) {
                showRound();
            } else {
                finishGame();
            }
        } else {
            wrongAnswers++;
            // A wrong button is disabled and dimmed rather than removed, so the layout keeps its
            // shape and the same mistake cannot be counted twice.
            button.setEnabled(false);
            button.setAlpha(0.4f);
        }
    }

    /**
     * Hands the game's result to the session: a bee for each right answer and a flower for a game
     * without mistakes; the next game follows.
     */
    public void finishGame() {
        // finished is set before the activity check, so further taps are ignored even when the
        // activity is gone, though the result is then not handed on.
        finished = true;
        AbcActivity activity = (AbcActivity) getActivity();
        if (activity == null) {
            return;
        }
        // The results list is created on first use, by whichever game finishes first.
        if (activity.gameResults == null) {
            activity.gameResults = new ArrayList();
        }
        activity.gameResults.add(new GameResult(game.gameId, game.media != null ? game.media.mediaId : 0, correctAnswers, wrongAnswers));
        activity.localBees += correctAnswers;
        if (wrongAnswers == 0) {
            activity.localFlowers++;
        }
        // Example: 5 right and 2 wrong give 100 * 5 / 7 = 71 with integer division; a game with no
        // answers at all counts as 100.
        int answers = correctAnswers + wrongAnswers;
        activity.advanceToNextGame(answers > 0 ? 100 * correctAnswers / answers : 100, NEXT_GAME_DELAY);
    }

    /**
     * A letter as the game asks for it: its sound for the "s" case, else the letter.
     */
    public static String shown(MediaItem letter, String letterCase) {
        // Any case other than "s", null included, shows the letter itself.
        return "s".equals(letterCase) ? sound(letter) : letter.letter;
    }

    /**
     * The letter's sound, or its key when it has none.
     */
    public static String sound(MediaItem letter) {
        // phonetic is a char; a space means the letter has no sound, and then letterKey is
        // returned.
        return letter.phonetic != ' ' ? String.valueOf(letter.phonetic) : letter.letterKey;
    }

    public static String upperCase(MediaItem letter) {
        // Locale.ROOT keeps the result the same whatever the device's locale, so there is no
        // dotless i under Turkish rules.
        return letter.letter.toUpperCase(Locale.ROOT);
    }

    public static String lowerCase(MediaItem letter) {
        return letter.letter.toLowerCase(Locale.ROOT);
    }

    /**
     * A round: the prompt, the right answer and up to wrongCount wrong answers, drawn from others
     * (those equal to the right answer left out).
     */
    public static String[] round(String prompt, String answer, List<String> others, int wrongCount, Random random) {
        ArrayList<String> wrong = new ArrayList<>();
        // Leaves out the answer and any repeats, so each wrong option appears once. Example:
        // answer "b", others [a, b, a, c] and wrongCount 3 give the prompt, b, and then a and c in
        // shuffled order, four entries in all.
        for (String other : others) {
            if (!other.equals(answer) && !wrong.contains(other)) {
                wrong.add(other);
            }
        }
        // Shuffled with the caller's random, so seeded rounds stay repeatable.
        Collections.shuffle(wrong, random);
        // wrongCount must not be negative: below zero the array is too short to hold the answer,
        // and writing it fails.
        String[] result = new String[2 + Math.min(wrongCount, wrong.size())];
        result[0] = prompt;
        result[1] = answer;
        for (int i = 2; i < result.length; i++) {
            result[i] = wrong.get(i - 2);
        }
        return result;
    }

    /**
     * The texts of the letters of from, as the game shows them.
     */
    public static ArrayList<String> texts(List<MediaItem> from, String letterCase) {
        ArrayList<String> texts = new ArrayList<>();
        for (MediaItem letter : from) {
            texts.add(shown(letter, letterCase));
        }
        return texts;
    }

    /**
     * A round asking whether letter is a vowel or a consonant.
     */
    public String[] kindRound(MediaItem letter) {
        String vowel = getString(R.string.abc_letter_vowel);
        String consonant = getString(R.string.abc_letter_consonant);
        // A case-insensitive match on "vowel" only; null, "cons" and "vowelcons" all count as
        // consonant.
        boolean isVowel = "vowel".equalsIgnoreCase(letter.letterType);
        // The same layout as round(): the letter as prompt, the right group name, then the other
        // group name as the only wrong answer.
        return new String[]{letter.letter, isVowel ? vowel : consonant, isVowel ? consonant : vowel};
    }

    /**
     * A game over a list of letters: one round a letter, in a shuffled order.
     */
    public ArrayList<MediaItem> gameLetters(Random random) {
        ArrayList<MediaItem> letters = new ArrayList<>();
        // mediaList wins over media; with neither, the game has no rounds and shows no options.
        if (game.mediaList != null) {
            letters.addAll(game.mediaList);
        } else if (game.media != null) {
            letters.add(game.media);
        }
        // Shuffled with the seeded random, so the order of the rounds also repeats after
        // recreation.
        Collections.shuffle(letters, random);
        return letters;
    }
}
