/*
 * Clears the dashboard builder's pending scroll target on any scroll change, whatever the kind
 * byte.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

/**
 * Kind 24: once the dashboard scrolls, a scroll to a reopened topic that is still waiting is
 * dropped (see DashboardBuilder.autoScroll).
 */
public final class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public final Object target;
    public final byte kind;

    public ScrollChangeListener(DashboardBuilder builder, byte kind) {
        this.target = builder;
        this.kind = kind;
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (kind) {
            // Every kind reaches this branch, so any scroll, manual or not, sets -1 and the queued
            // auto-scroll no longer runs.
            case 24:
            default:
                ((DashboardBuilder) target).scrollTargetIndex = -1;
                return;
        }
    }
}
