/*
 * Keeps a sheet's state and its view in step: setState stores the state and shows or hides the
 * view. The other fields hold the views and rects used to place the sheet under the window insets.
 */
package unnamed;

import android.view.View;

/**
 * A sheet that slides over a screen: its state (0 hidden, 1 collapsed, 2 expanded) and its view.
 */
public class SheetController {
    public int state;
    public View view;

    // As the window's insets listener (EventDispatcher kind 9): the context, the sheet shown over
    // the content (its top margin follows the insets), the two rects the insets are worked out
    // in, the content's container, the guard view painted under the status bar, and whether the
    // sheet overlays the content (then the top inset is passed on).
    public android.content.Context hostContext;
    public View sheetView;
    public android.graphics.Rect insetRect;
    public android.graphics.Rect overlayRect;
    public android.view.ViewGroup containerGroup;
    public View statusGuard;
    public boolean fullscreen;

    public void setState(int state) {
        this.state = state;
        if (view != null) {
            // Only state 0 hides the view, and 1, 2 or any other number shows it; without a view,
            // the state is only recorded.
            view.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
