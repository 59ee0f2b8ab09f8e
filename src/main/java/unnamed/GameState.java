/*
 * Tracks an offer flow. The step list is static and shared, while the step, the last choice and
 * the event log belong to each state.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;

/**
 * The state of an offer flow: the steps (items), the step shown, the choice last made and the
 * events logged on the way.
 */
public class GameState {
    public static ArrayList items = new ArrayList();
    public int step;
    public String lastChoice;
    public final ArrayList<String> events = new ArrayList<>();

    public void logEvent(String event) {
        events.add(event);
        Log.d("GameState", event);
    }

    /**
     * The step that comes after the one shown.
     */
    public int getUpdateTransitionNow() {
        // The next step is capped at the last index and is 0 when there are no items; with 3 items
        // and step 2, it stays 2.
        return Math.min(step + 1, Math.max(items.size() - 1, 0));
    }
}
