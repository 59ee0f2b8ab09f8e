/*
 * A click clears the item's selected flag and asks the adapter to rebind the holder's current row,
 * which redraws the row from the changed item.
 */
package unnamed;

import android.view.View;

/**
 * Kind 4: a tap on the chosen row of MixedItemAdapter's three-text choices unchooses it.
 */
public class TripleTextClickListener implements View.OnClickListener {
    public final TripleTextSelectedHolder holder;
    public final TripleTextItem item;
    public final byte kind;

    public TripleTextClickListener(TripleTextSelectedHolder holder, TripleTextItem item, byte kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        item.selected = false;
        // The position is read at click time, so it follows moves. RecyclerView gives NO_POSITION
        // (-1) while an adapter update is pending.
        holder.adapter.notifyItemChanged(holder.getAdapterPosition());
    }
}
