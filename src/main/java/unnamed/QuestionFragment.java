/*
 * Builds a single round for the alphabet game and tracks state that delayed steps read. closed is
 * set once the view is destroyed, hintStage tracks the hint, and answerState is marked answered by
 * finishGame before the base class finishes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

/**
 * Games 2 to 5 of an alphabet lesson: find the letter shown (its sound in the "s" case) among
 * others; game 2 and 3 offer one other letter, 4 two and 5 three.
 */
public class QuestionFragment extends AlphabetGameFragment {
    @Override
    public ArrayList<String[]> buildRounds(Random random) {
        ArrayList<String[]> rounds = new ArrayList<>();
        // Wrong options per game: game 2 gives max(1, 0) = 1, game 3 gives 1, game 4 gives 2, game
        // 5 gives 3.
        int wrongCount = Math.max(1, game.gameId - 2);
        // Only one round is ever built here.
        rounds.add(round(shown(game.media, game.letterCase), game.media.letter, texts(alphabet, "c"), wrongCount, random));
        return rounds;
    }

    // The letter's tracing (game types 2 and 3, ActionRunnable2 kind 2): the question asked, the
    // view that draws the letter, the phonetic resources, whether the screen was closed and
    // whether the drawing started.
    public AlphabetQuestion question;
    public com.norvotix.widgets.svg.CustomSvgView svgView;
    public EntryRepository repository = new EntryRepository();
    public android.view.View rootView;
    public boolean closed;
    public boolean animationStarted;
    // The hint (DispatchRunnable2 2): stage 1 until it first showed, then 2; the answer's state
    // (status 2 once answered: DispatchRunnable2 1 then leaves the options as they are).
    public int hintStage = 1;
    public AnswerState answerState = new AnswerState();

    /**
     * Fades the hint view in.
     */
    public void showHint(android.view.View hint) {
        // Alpha is set to 0 before the view becomes visible, so the hint fades in without a flash.
        hint.setAlpha(0.0f);
        hint.setVisibility(android.view.View.VISIBLE);
        hint.animate().alpha(1.0f).setDuration(200L).start();
    }

    @Override
    public void finishGame() {
        // The status is set before super.finishGame, so a later options fade sees the question as
        // answered.
        answerState.status = 2;
        super.finishGame();
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        closed = false;
    }

    @Override
    public void onDestroyView() {
        // Set before the view goes away, so delayed steps that check closed skip a gone screen.
        closed = true;
        super.onDestroyView();
    }
}
