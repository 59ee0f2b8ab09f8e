/*
 * A mutable bundle that its caller fills: the chosen game ids start as an empty list, and the
 * other fields start null or false. notifyActivity only passes true to
 * MainActivity.onSettingsAction.
 */
package unnamed;

import android.content.Context;

import com.norvotix.activities.MainActivity;

import java.util.ArrayList;

/**
 * The favourite games chosen for user id (its database name), saved by DispatchTask3 kind 23;
 * unless flag is set, the challenge held in mediaContainer's target (a PendingChallenge) then
 * goes on.
 */
public final class FavoriteUpdate {
    public Context context;
    public String id;
    public ArrayList<Integer> favorites = new ArrayList<>();
    public boolean flag;
    public ListenerHolder mediaContainer;

    /**
     * The main screen closes the screen the favourites were chosen on.
     */
    public void notifyActivity(MainActivity activity) {
        activity.onSettingsAction(true);
    }
}
