/*
 * Plays the word on a newly reached page of the exceptions game.
 */
package unnamed;

import com.norvotix.widgets.recyclerviewpager.RecyclerViewPager;

/**
 * Plays each word of the exceptions game when its page comes up.
 */
public final class PagePositionListener implements RecyclerViewPager.OnPageChangedListener {
    public final RulesExceptionsGameFragment fragment;

    public PagePositionListener(RulesExceptionsGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageChanged(int oldPosition, int newPosition) {
        // Staying on the same page, or landing beyond gameData, plays nothing. gameData is indexed
        // by page position, so it must follow the pager's order.
        if (newPosition != oldPosition && newPosition < fragment.gameData.size()) {
            fragment.playItem(fragment.gameData.get(newPosition).mediaId, false);
        }
    }
}
