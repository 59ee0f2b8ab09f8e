/*
 * Holds a words game's position and answer state; next resets the answer, moves to the following
 * word, and turns input off once the index passes the last word.
 */
package unnamed;

import android.content.Context;

import com.norvotix.indonesian.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * A words game whose answers are shown after a delay (DelayedRunner): the session's words, the
 * one asked now, and how its answer went (answerState 0 open, 1 wrong, 2 right). A right answer
 * scores rightScore, a wrong one wrongScore; highlightMode tells the session how to mark the word.
 */
public final class WpGameController {
    public final Reference activityRef;
    public final ArrayList words;
    public int currentIndex;
    public int answerState;
    public final int rightTextColor;
    public final int wrongTextColor;
    public int highlightMode;
    public int rightScore = 1;
    public float wrongScore;
    public boolean inputEnabled = true;

    public WpGameController(Context activity, ArrayList words) {
        // The activity is held weakly, so the controller does not keep a closed session alive.
        this.activityRef = new WeakReference<>(activity);
        this.words = words;
        // Both colors are read from resources once, when the controller is built.
        this.rightTextColor = activity.getColor(R.color.wp_tile_right);
        this.wrongTextColor = activity.getColor(R.color.wp_tile_wrong);
    }

    public void setInputEnabled(boolean enabled) {
        inputEnabled = enabled;
    }

    /**
     * Goes on to the next word; answers are taken again while there is one.
     */
    public void next() {
        answerState = 0;
        currentIndex++;
        // With 5 words, moving from index 4 to 5 disables input, while any index below 5 enables
        // it.
        setInputEnabled(currentIndex < words.size());
    }
}
