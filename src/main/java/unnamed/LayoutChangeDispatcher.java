/*
 * Registered on the message view's tree observer, it detaches on its first call, so it acts only
 * once. If the message runs past four lines and a title container exists, it hides the title and
 * asks the message container to lay out again in the freed space. Every kind takes this path.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Acts once a dialog's views are laid out. Kind 0: when the promo code dialog's message takes more
 * lines than fit (4), the title makes room for it.
 */
public final class LayoutChangeDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final int MAX_LINES_WITH_TITLE = 4;
    public final Object target;
    public final TextView messageView;
    public final View titleContainer;
    public final View messageContainer;
    public final byte kind;

    public LayoutChangeDispatcher(Object target, TextView messageView, View titleContainer, View messageContainer, byte kind) {
        this.target = target;
        this.messageView = messageView;
        this.titleContainer = titleContainer;
        this.messageContainer = messageContainer;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        switch (kind) {
            case 0:
            default:
                // Removed first so that the layout pass caused by the visibility change below does
                // not call this again.
                messageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: a five-line message hides the title, while one of exactly four lines
                // keeps it. getLineCount only reflects the text after layout, so this has to wait
                // for it.
                if (messageView.getLineCount() > MAX_LINES_WITH_TITLE && titleContainer != null) {
                    titleContainer.setVisibility(View.GONE);
                    if (messageContainer != null) {
                        messageContainer.requestLayout();
                    }
                }
                break;
        }
    }
}
