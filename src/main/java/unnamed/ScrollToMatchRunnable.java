/*
 * Task for a LetterListFragment. Action 0 scrolls to the first attached row whose text starts with
 * the same character as some target item; any other action calls host.refresh().
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToMatchRunnable implements Runnable {
    public final byte action;
    public final LetterListFragment host;

    public ScrollToMatchRunnable(LetterListFragment host, byte action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                if (host.recyclerView != null) {
                    RecyclerView.ViewHolder foundViewHolder = null;

                    // Requires currentIndex to lie within targetItems. Targets are then tried in
                    // order from index 0, and each one is compared with the displayed items by
                    // first character.
                    if (host.currentIndex >= 0 && host.currentIndex < host.targetItems.size()) {
                        for (int i = 0; i < host.targetItems.size(); i++) {
                            for (int x = 0; x < host.displayedItems.size(); x++) {
                                // x also indexes the RecyclerView's attached children, so a match
                                // at or beyond getChildCount() is skipped and the search
                                // continues.
                                if (((LetterItem) host.targetItems.get(i)).text.charAt(0) == ((LetterItem) host.displayedItems.get(x)).text.charAt(0) && x < host.recyclerView.getChildCount()) {
                                    foundViewHolder = host.recyclerView.getChildViewHolder(host.recyclerView.getChildAt(x));
                                    break;
                                }
                            }
                            if (foundViewHolder != null) break;
                        }
                    }
                    if (foundViewHolder != null) {
                        host.scrollToView(foundViewHolder.itemView, true);
                    }
                }
                break;
            default:
                host.refresh();
                break;
        }
    }
}
