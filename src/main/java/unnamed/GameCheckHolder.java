/*
 * GameViewHolder subtype that gives the second favourite games list a holder class of its own.
 */
package unnamed;

import android.view.View;

/**
 * A GameViewHolder of the second favourite games list.
 */
public class GameCheckHolder extends GameViewHolder {
    public GameCheckHolder(View itemView) {
        super(itemView);
    }
}
