/*
 * Runnable that starts one of two expand sequences on an ExpandableHost. Action 0 plays the
 * primary animation and shows the primary panel; any other action plays the secondary animation
 * and expands the weight layout.
 */
package unnamed;

import com.norvotix.widgets.expendableLayoutExtends.ExpandableWeightLayout;

public final class ExpandTask implements Runnable {
    public final byte action;
    public final ExpandableHost host;

    public ExpandTask(ExpandableHost variant, byte field) {
        action = field;
        host = variant;
    }

    @Override
    public final void run() {
        byte mode = action;
        ExpandableHost holder = host;

        switch (mode) {
            case 0:
                holder.primaryAnimation.play();
                holder.primaryPanel.show();
                break;
            default:
                holder.secondaryAnimation.play();
                ExpandableWeightLayout layout = holder.expandableLayout;
                // The expand is skipped while the layout is already animating, so a second run
                // does not start an overlapping animator from weight 0.
                if (!layout.isAnimating) {
                    layout.createExpandAnimator(0.0F, layout.expandWeight).start();
                }
        }

    }
}
