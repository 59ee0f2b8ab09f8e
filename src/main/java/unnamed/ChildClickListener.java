/*
 * Receives a tap on a word tile, with the tile's position in the list.
 */
package unnamed;

import android.view.View;

/**
 * A tap on a word tile of a game's list.
 */
public interface ChildClickListener {
    void onWordTileClick(View view, int position);
}
