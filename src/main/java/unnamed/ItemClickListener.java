/*
 * One tap handler whose behaviour is chosen by kind. Kind 18 forwards a chip tap to the chips
 * screen, and kind 20 shows the phrase game's hint on release. Every other kind makes the tapped
 * row the only selected row of a MixedItemAdapter list, reaching the adapter through its holder,
 * so the kind must match the type of the holder passed in.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tap on a row of one of MixedItemAdapter's choice lists that is not the chosen one: the row
 * becomes the only chosen row. Kinds 0 and 4 are the picture lists (ImageItem), 1, 3 and 5 the
 * text lists (TextPairItem, TripleTextItem).
 */
public class ItemClickListener implements View.OnClickListener, TouchListener {
    public final RecyclerView.ViewHolder holder;
    public final int position;
    public final Object item;
    public final byte kind;
    // kind 18: the GlobalLayoutListener of the chips game; kind 20: the make-the-phrase game
    public Object target;

    /**
     * Target-only constructor for kinds 18 and 20, which need no holder, position or item.
     */
    public ItemClickListener(Object target, byte kind) {
        // Chains to the full constructor so the final fields are assigned exactly once, leaving
        // holder and item null.
        this(null, 0, null, kind);
        this.target = target;
    }

    /**
     * Kind 20: the make-the-phrase game's hint button.
     */
    @Override
    public void onRelease(View view) {
        if (kind == 20) {
            ((MakePhrasesFragment) target).showHint();
        }
    }

    public ItemClickListener(RecyclerView.ViewHolder holder, int position, Object item, byte kind) {
        this.holder = holder;
        this.position = position;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 18) {
            // a chip of the chips game (target the GlobalLayoutListener of its layout)
            ((ChipsFragment) ((GlobalLayoutListener) target).target).onChipClick(view);
            return;
        }
        // Kinds 0 and 4 expect an ImageTextPlainHolder, kind 3 a TripleTextHolder, and every other
        // kind a TextPairHolder; a holder of another type throws ClassCastException.
        MixedItemAdapter adapter = (kind == 0 || kind == 4) ? ((ImageTextPlainHolder) holder).adapter
                : kind == 3 ? ((TripleTextHolder) holder).adapter : ((TextPairHolder) holder).adapter;
        // Rows are compared by identity, so only the row object this listener was built with
        // becomes selected; any row that is not an ImageItem is cast to TextPairItem.
        for (Object row : adapter.obtainType) {
            if (row instanceof ImageItem) {
                ((ImageItem) row).selected = row == item;
            } else {
                ((TextPairItem) row).selected = row == item;
            }
        }
        // A full redraw is needed so that the mark also disappears from the previously selected
        // row.
        adapter.notifyDataSetChanged();
    }
}
