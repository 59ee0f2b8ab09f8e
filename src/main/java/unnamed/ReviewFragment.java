/*
 * Shows the letter and its sound from the GameItem in the "AbcGamesData" argument, and sends the
 * host AbcActivity on to the next game when Continue is tapped. The closed flag is kept in the
 * saved state, so that move happens only once, even across recreation.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.indonesian.R;

/**
 * Game 110, the start of an alphabet lesson: the letter and its sound. Continue goes on to the
 * lesson's games.
 */
public class ReviewFragment extends BaseFragment2 {
    public GameItem game;
    public boolean closed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.abc_game_intro, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments or a missing entry leave game null, and the letter and sound views
        // keep their layout text.
        game = getArguments() != null ? (GameItem) getArguments().getSerializable("AbcGamesData") : null;
        if (savedInstanceState != null) {
            closed = savedInstanceState.getBoolean("closed");
        }
        if (game != null && game.media != null) {
            ((TextView) view.findViewById(R.id.abc_letter)).setText(game.media.letter);
            ((TextView) view.findViewById(R.id.abc_sound)).setText(AlphabetGameFragment.sound(game.media));
        }
        view.findViewById(R.id.abc_continue).setOnClickListener(v -> close());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("closed", closed);
    }

    /**
     * Leaves the start screen for the lesson's first game, once.
     */
    public void close() {
        // Also returns when the fragment has no activity, since null fails the instanceof test.
        if (closed || !(getActivity() instanceof AbcActivity)) {
            return;
        }
        // Set before advancing, so a second tap before the next game arrives does nothing.
        closed = true;
        ((AbcActivity) getActivity()).advanceToNextGame(100, AlphabetGameFragment.NEXT_GAME_DELAY);
    }
}
