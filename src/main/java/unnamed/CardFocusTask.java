package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Brings a dashboard card into view and, with animate, draws the eye to it with a short pulse:
 * the focus of the dashboard's first-run guide (app is the dashboard's app).
 */
public final class CardFocusTask implements Runnable {
    public final int app;
    public final int offsetX;
    public final View card;
    public final View anchor;
    public final boolean animate;
    public final int offsetY;

    public CardFocusTask(int app, int offsetX, View card, View anchor, boolean animate, int offsetY) {
        this.app = app;
        this.offsetX = offsetX;
        this.card = card;
        this.anchor = anchor;
        this.animate = animate;
        this.offsetY = offsetY;
    }

    @Override
    public final void run() {
        // A card that is null or detached from its window is skipped, since both the scroll
        // request and the animation need a window.
        if (card == null || !card.isAttachedToWindow()) {
            return;
        }
        // The rectangle is in the card's own coordinates and covers its full size, so the parents
        // scroll until all of the card shows.
        card.requestRectangleOnScreen(new Rect(0, 0, card.getWidth(), card.getHeight()));
        if (animate) {
            // The pulse grows the card to 106% over 300 ms, and the end action shrinks it back to
            // 100% over another 300 ms, 600 ms in all. Scaling does not change layout, so
            // neighbours do not move.
            card.animate().scaleX(1.06f).scaleY(1.06f).setDuration(300L).withEndAction(new Runnable() {
                @Override
                public void run() {
                    card.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300L).start();
                }
            }).start();
        }
    }
}
