/*
 * Check-box callback of a favourite games row: it writes the box's tick state straight onto the
 * row's GameItem.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * The check box of a favourite games row (kinds 0 and 1, the two lists): the game is chosen while
 * it is ticked.
 */
public class GameCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MixedItemAdapter adapter;
    public final GameViewHolder holder;
    public final GameItem game;
    public final byte kind;

    public GameCheckedChangeListener(MixedItemAdapter adapter, GameViewHolder holder, GameItem game, byte kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.game = game;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Each toggle overwrites the item's flag with the box's new state; nothing else is updated
        // here, so the choice lives on the item and not on the view.
        game.checked = checked;
    }
}
