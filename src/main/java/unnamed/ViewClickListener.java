package unnamed;

import android.view.View;

public final class ViewClickListener implements ClickHandler {
    public final ActionController holder;
    public final byte kind;

    @Override
    public final void onClick(View view) {
        // Kind 0 acts only when the anchor view exists and is enabled. Any other kind dispatches
        // event 4, or does nothing when no dispatcher is set.
        switch (kind) {
            case -1:
                return;
            case 0:
                View anchorView = holder.anchorView;
                if (anchorView != null && anchorView.isEnabled()) {
                    holder.handleClick();
                }
                return;
            default:
                Dispatcher dispatcher = holder.dispatcher;
                if (dispatcher != null) {
                    dispatcher.dispatch(4);
                    return;
                }
                return;
        }
    }

    /**
     * Takes the click and does nothing with it, so that a tap on the view does not reach the row
     * under it.
     */
    public ViewClickListener() {
        this(null, (byte) -1);
    }

    public ViewClickListener(ActionController controller, byte b) {
        this.kind = b;
        this.holder = controller;
    }
}
