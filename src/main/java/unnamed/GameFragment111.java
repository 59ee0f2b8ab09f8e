/*
 * Builds a single round that shows the session letter in uppercase and asks for its lowercase form
 * among the lowercase forms of the whole alphabet. It also holds the view helpers the game uses: a
 * 300 ms background cross-fade between two drawables, an activated look for the done state, a
 * reset of alpha and state, and a registry that cancels an animator when another replaces it under
 * the same id. Except for the registry, the helpers do nothing when given a null view.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Random;

/**
 * Game 111 of an alphabet review: find the small letter of the big one.
 */
public class GameFragment111 extends AlphabetGameFragment {
    @Override
    public ArrayList<String[]> buildRounds(Random random) {
        ArrayList<String[]> rounds = new ArrayList<>();
        ArrayList<String> others = new ArrayList<>();
        // The choice pool holds every alphabet letter, including the lowercase form of the asked
        // letter; round receives the answer as a separate argument.
        for (MediaItem letter : alphabet) {
            others.add(lowerCase(letter));
        }
        rounds.add(round(upperCase(game.media), lowerCase(game.media), others, 2, random));
        return rounds;
    }

    // The box of the letter (layout) and what it shows (contentView), while the game takes taps on
    // it (running): at stage 1 a tap ends it, before that a tap is wrong (EventDispatcher kind 2).
    public boolean running;
    public int stage;
    public View layout;
    public View contentView;
    // The animations running, by id.
    public final SparseArray<Animator> animations = new SparseArray<>();

    /**
     * layout's background turns from the drawable fromRes to toRes (back when reverse).
     */
    public void animateView(int fromRes, int toRes, View layout, boolean reverse) {
        if (layout == null) {
            return;
        }
        TransitionDrawable transition = new TransitionDrawable(new Drawable[]{
                ContextCompat.getDrawable(layout.getContext(), fromRes),
                ContextCompat.getDrawable(layout.getContext(), toRes)});
        // A new TransitionDrawable replaces the background on every call, so each call starts from
        // a fresh two-layer drawable and not from the state of the previous one.
        layout.setBackground(transition);
        if (reverse) {
            transition.reverseTransition(300);
        } else {
            transition.startTransition(300);
        }
    }

    /**
     * view shows the game's state: 1 done (activated).
     */
    public void bindState(View view, int state) {
        if (view != null) {
            // Any state other than 1 clears activated, so 0 and unknown values look the same.
            view.setActivated(state == 1);
        }
    }

    /**
     * Keeps animation under id; one that ran under it before stops.
     */
    public void scheduleAnimation(int id, Animator animation) {
        Animator previous = animations.get(id);
        // Storing the same animator again does not cancel it, so registering a running animator a
        // second time has no effect on it.
        if (previous != null && previous != animation) {
            previous.cancel();
        }
        // The new animator replaces the old entry under the id; animators that have finished stay
        // in the array until they are replaced.
        animations.put(id, animation);
    }

    /**
     * view shows again as at the start: whole and not done.
     */
    public void resetView(View view) {
        if (view == null) {
            return;
        }
        // The view's property animation is cancelled first so that it cannot overwrite the alpha
        // set on the next line.
        view.animate().cancel();
        view.setAlpha(1f);
        view.setActivated(false);
    }
}
