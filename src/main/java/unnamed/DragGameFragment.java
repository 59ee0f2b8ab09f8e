/*
 * Holds the shared state and helpers of the drag games. wireDrag must run once the layouts exist,
 * because getScreenLocation and returnDrag read container. Subclasses decide acceptance and
 * placement through the three abstract hooks, while the helpers here move views, build the placed
 * phrase, blink hints and keep the score.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A drag game as DragTouchListener drives it (modes 0, 2 and 3): an item is dragged as a copy
 * over container; a right one dropped on dropZone (or tapped) goes to its place at answerView and
 * its tag joins placedTags, any other goes back.
 */
public abstract class DragGameFragment extends BaseFragment {
    public LayoutInflater inflater;
    public ViewGroup container;
    public View dropZone;
    public View answerView;
    public final ArrayList<Integer> placedTags = new ArrayList<>();

    // The word and phrase games built on it (GlobalLayoutListener cases 1, 8 and 10): the record
    // asked (set by the session that opens the game), the screen's main layout, the layout the
    // copies move over, the row of items with their tags in the row's order, how many items are
    // placed, and the score (each press takes one off, each right placement adds one back).
    public WordRecord record;
    public ViewGroup mainLayout;
    public ViewGroup dragContainer;
    public android.widget.LinearLayout flowLayout;
    public final ArrayList<Integer> itemOrder = new ArrayList<>();
    public int placedCount;
    public int score;

    /**
     * The drag works over dragContainer; a right item goes to answer, over the main layout.
     */
    public void wireDrag(View answer) {
        // container and dragContainer then name the same view; assigning dragContainer again later
        // leaves container on the old one.
        container = dragContainer;
        dropZone = mainLayout;
        answerView = answer;
    }

    /**
     * The first placedCount words, joined by a space (by nothing for the pieces of one word).
     */
    public String placedText(String[] words, boolean singleWordMode) {
        String phrase = "";
        // Stops at placedCount or at the end of words, whichever comes first, so it never reads
        // past the array.
        for (int i = 0; i < placedCount && i < words.length; i++) {
            phrase = AnimUtils.startBuilder(phrase, singleWordMode ? "" : " ").append(words[i]).toString();
        }
        return phrase;
    }

    /**
     * Where view lies in container {x, y}: its top-left corner, or with center its middle.
     */
    public int[] getScreenLocation(View view, boolean center) {
        int[] location = ViewPositions.locate(container, view);
        if (center) {
            // Half the width and height move the point from the corner to the middle: a 100 by 40
            // view at (10, 20) gives (60, 40).
            location[0] += view.getWidth() / 2;
            location[1] += view.getHeight() / 2;
        }
        return location;
    }

    /**
     * The copy slides back to (x, y), where it was taken up; then the original shows again in its
     * place and the copy goes.
     */
    public void returnDrag(View original, View copy, int x, int y) {
        // The slide takes 250 ms; the original reappears and the copy is removed only in the end
        // action, so the original stays hidden until the slide finishes.
        copy.animate().x(x).y(y).setDuration(250L).withEndAction(() -> {
            original.setVisibility(View.VISIBLE);
            container.removeView(copy);
        }).start();
    }

    /**
     * The games' hint: the item of row that reads text blinks twice.
     */
    public void blinkItem(ViewGroup row, String text) {
        // A null row is caught by the loop condition, so nothing blinks.
        for (int i = 0; row != null && i < row.getChildCount(); i++) {
            View item = row.getChildAt(i);
            android.widget.TextView itemText = item.findViewById(com.norvotix.indonesian.R.id.drag_item_text);
            // Only a visible item matches, compared after removing asterisks and trimming both
            // sides: an item reading "*ab*c " matches "abc".
            if (itemText != null && item.getVisibility() == View.VISIBLE
                    && itemText.getText().toString().replace("*", "").trim().equals(text.trim())) {
                // Alpha goes 1, 0.3, 1, 0.3, 1 over 800 ms, two dips; only the first match blinks,
                // because the method then returns.
                android.animation.ObjectAnimator.ofFloat(item, View.ALPHA, 1f, 0.3f, 1f, 0.3f, 1f).setDuration(800L).start();
                return;
            }
        }
    }

    // Each press takes one off, each right placement adds one back.
    public void updateProgress(int step) {
        // score is never clamped, so it can fall below zero.
        score += step;
    }

    // Whether the pressed item is the one the game expects next.
    public abstract boolean isAcceptable(View item);

    // A right item: the copy moves to (x, y) and takes the place with the given tag.
    public abstract void animateToSlot(View original, View copy, float x, float y, int tag);

    // The gesture is over (the item went back or was refused).
    public abstract void resetDrag();
}
