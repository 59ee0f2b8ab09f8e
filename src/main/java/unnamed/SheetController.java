package unnamed;

import android.view.View;

/**
 * A sheet that slides over a screen: its state (0 hidden, 1 collapsed, 2 expanded) and its view.
 */
public class SheetController {
    public int state;
    public View view;

    public void setState(int state) {
        this.state = state;
        if (view != null) {
            view.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
