/*
 * Builds one vowel-or-consonant round per letter and keeps matching AlphabetItems in the same
 * order, so items.get(index) is the letter of the round shown. showRound keeps index and active in
 * step with the game, and applyAnimation makes a group layout blink by fading its alpha.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Random;

/**
 * Game 112 of an alphabet review: for each letter of the list, whether it is a vowel or a
 * consonant.
 */
public class AlphabetGroupFragment extends AlphabetGameFragment {
    @Override
    public ArrayList<String[]> buildRounds(Random random) {
        ArrayList<String[]> rounds = new ArrayList<>();
        // Cleared first because buildRounds runs on every view creation; without this, items would
        // keep growing and drift out of line with the rounds.
        items.clear();
        for (MediaItem letter : gameLetters(random)) {
            rounds.add(kindRound(letter));
            AlphabetItem item = new AlphabetItem(letter.letter);
            // A missing type is recorded as "cons", which matches kindRound, where a null type
            // counts as consonant.
            item.type = letter.letterType != null ? letter.letterType : "cons";
            items.add(item);
        }
        return rounds;
    }

    // The hint (DispatchTask3 kind 3): the letters of the rounds and the one asked (index), while
    // the game runs (active); the layouts of the two groups, where the screen shows them, blink
    // for the asked letter's group.
    public boolean active;
    public int index;
    public ArrayList<AlphabetItem> items = new ArrayList<>();
    public LinearLayout consLayout;
    public LinearLayout vowelLayout;

    @Override
    public void showRound() {
        super.showRound();
        index = round;
        // active is false once the game is finished or the rounds are used up, so no hint runs for
        // a round that is not shown.
        active = !finished && round < rounds.size();
    }

    /**
     * A tap ends the hint of the round (EventDispatcher kind 3): it is no longer active.
     */
    public void prepare() {
        active = false;
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }

    /**
     * layout, the group ("vowel" or "cons", tag) of a letter of type type, blinks times times.
     */
    public void applyAnimation(LinearLayout layout, String type, String tag, int times) {
        if (layout == null) {
            return;
        }
        // The array has an odd length and alternates 1 and 0.3, so the layout ends fully opaque.
        // Example: times 2 gives 1, 0.3, 1, 0.3, 1 over 600 ms. times 0 gives a single 1 with no
        // blink, and a negative times fails when the array is created.
        float[] alphas = new float[times * 2 + 1];
        for (int i = 0; i < alphas.length; i++) {
            alphas[i] = i % 2 == 0 ? 1f : 0.3f;
        }
        ObjectAnimator.ofFloat(layout, View.ALPHA, alphas).setDuration(300L * times).start();
    }

    // The adapter of the statistics the group was opened from (ActionDispatcher2 kind 24 reads its
    // context).
    public Object source;
}
