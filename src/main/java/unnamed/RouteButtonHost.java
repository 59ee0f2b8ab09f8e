/*
 * Holds a Controller that keeps every attached view in a list and shows or hides each one as it
 * joins.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A player's controls that a media route button joins once it is made (it takes the
 * placeholder's place).
 */
public class RouteButtonHost {
    /**
     * The controls that show the attached views.
     */
    public static final class Controller {
        public final ArrayList<View> attached = new ArrayList<>();

        public void attachView(View view, boolean visible) {
            attached.add(view);
            // GONE rather than INVISIBLE, so a hidden view takes up no room.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final Controller controller = new Controller();
}
