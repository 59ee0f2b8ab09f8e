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
        int wrongCount = Math.max(1, game.gameId - 2);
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

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        closed = false;
    }

    @Override
    public void onDestroyView() {
        closed = true;
        super.onDestroyView();
    }
}
