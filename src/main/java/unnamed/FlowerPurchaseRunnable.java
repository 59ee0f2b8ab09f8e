/*
 * Shows a success dialog for a flower purchase; every kind does the same. The dialog uses the
 * PurchaseScreen held in the handler's extra and the count as formatted by AppUtils.
 */
package unnamed;

import com.norvotix.indonesian.R;

/**
 * Kind 19: tells the user how many flowers were bought (the purchase screen of the handler's
 * extra).
 */
public final class FlowerPurchaseRunnable implements Runnable {
    public final KeysetHandler handler;
    public final int flowers;
    public final byte kind;

    public FlowerPurchaseRunnable(KeysetHandler handler, int flowers, byte kind) {
        this.handler = handler;
        this.flowers = flowers;
        this.kind = kind;
    }

    @Override
    public void run() {
        PurchaseScreen screen = (PurchaseScreen) handler.extra;
        // The screen may have left its activity by the time this runs, and then no dialog is
        // shown.
        if (screen.getActivity() == null) {
            return;
        }
        // The title and message come from the screen's string resources; the message takes the
        // formatted count as its argument.
        new ConnectionDialog().showDialog(screen.getActivity(), screen.getString(R.string.store_flowers_by_dialog_success_ti),
                screen.getString(R.string.store_flowers_by_dialog_success_me, AppUtils.formatNumber(flowers, true)));
    }
}
