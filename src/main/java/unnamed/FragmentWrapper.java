/*
 * onCreate copies the session values that BaseFragment read into this screen's own fields, then
 * reads the card colour, the first game's status and the hidden games from the arguments. The view
 * comes from fragment_choose_game and is filled by a layout listener. openNextGame walks gameCells
 * in list order and starts the next playable game through the adapter's listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.indonesian.R;

import java.util.ArrayList;

/**
 * The choose-game screen of a words or phrases session (its game arguments, BaseFragment): the
 * games of the app as cards with their progress, built once the list is laid out
 * (GlobalLayoutListener case 2); a tap opens one (TaggedPayload kind 12).
 */
public class FragmentWrapper extends BaseFragment {
    // the app (2 words, 3 phrases), the session's mode (8 the locked-games mode, 9 a review) and
    // the topic, subtopic and levels its items come from
    public int contentType;
    public int mode;
    public int categoryId;
    public int subcategoryId;
    public String filter;
    // the game the session comes from, and the card colour (1 to 6)
    public int selectedGameId;
    public int colorIndex;
    public int orientation;
    public GameCourse course = new GameCourse();
    // games left out of the list
    public ArrayList<Integer> options = new ArrayList<>();
    /**
     * A raw list that openNextGame reads in display order, casting each item to GameCell.
     */
    public final ArrayList gameCells = new ArrayList();
    public GamesAdapter adapter;
    public SoundPlayer soundPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The copies must follow super.onCreate, which sets the BaseFragment fields they read.
        contentType = courseId;
        mode = gameMode;
        categoryId = topicId;
        subcategoryId = subtopicId;
        filter = wordFilter;
        selectedGameId = gameName;
        Bundle args = getArguments();
        if (args != null) {
            // Without the key the colour is 1; firstGameStatus defaults to 0.
            colorIndex = args.getInt("colorIndex", 1);
            course.firstGameStatus = args.getInt("firstGameStatus");
            // The list replaces the empty default only when the key is present, so options stays
            // non-null here.
            if (args.getIntegerArrayList("hiddenGames") != null) {
                options = args.getIntegerArrayList("hiddenGames");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_game, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orientation = getResources().getConfiguration().orientation;
        // The listener gets both the screen and its view; kind 2 picks the games-list branch.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view, (byte) 2));
    }

    /**
     * Opens the first game that can be played after the one the session comes from.
     */
    public void openNextGame() {
        // after turns true at the current game's cell, so only the cells behind it count. With ids
        // 1, 2, 3, 4, statuses 1, 0, 0, 1 and selectedGameId 2, game 3 is skipped and game 4
        // opens.
        boolean after = false;
        for (Object item : gameCells) {
            GameCell cell = (GameCell) item;
            // Without an adapter or a listener nothing opens; nothing happens either when no later
            // cell has status 1 or when the current game is not in the list.
            if (after && cell.status == 1 && adapter != null && adapter.listener != null) {
                adapter.listener.onGameChosen(new GameChoice(cell.id, cell.status));
                return;
            }
            if (cell.id == selectedGameId) {
                after = true;
            }
        }
    }
}
