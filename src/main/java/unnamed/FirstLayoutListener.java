/*
 * A one-shot layout listener for a topic card. On the first global layout after it is registered,
 * it records the card's index and top offset in the DashboardBuilder. It then asks the builder to
 * scroll, passing the index of the container's last child.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Once a reopened topic card has its place on screen, the dashboard is scrolled to it (at once
 * when the cards below it are there, else when they are bound; see DashboardBuilder.autoScroll).
 */
public final class FirstLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DashboardBuilder builder;
    public final View cardView;
    public final int topicIndex;

    public FirstLayoutListener(DashboardBuilder builder, View cardView, int topicIndex) {
        this.builder = builder;
        this.cardView = cardView;
        this.topicIndex = topicIndex;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistering first keeps later layouts, including the ones the scroll causes, from
        // running this again.
        cardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        builder.scrollTargetIndex = topicIndex;
        // getTop is read here because the card's position is only set once layout has happened.
        builder.scrollTargetY = cardView.getTop();
        LinearLayout container = (LinearLayout) builder.containerRef.get();
        // When the container reference is cleared, the target is stored but no scroll starts here.
        if (container != null) {
            // With 6 children, the builder gets 5.
            builder.autoScroll(container.getChildCount() - 1);
        }
    }
}
