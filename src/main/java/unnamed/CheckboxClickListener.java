/*
 * Sets the ticked state of one row in MixedItemAdapter and has the adapter refresh. The holder
 * passes the adapter through.
 */
package unnamed;

import android.view.View;

/**
 * A tap on a row of MixedItemAdapter's check list: kind 1 ticks an unticked row, kind 2 unticks a
 * ticked one; the adapter then redraws and reports the selection (refreshSelection).
 */
public class CheckboxClickListener implements View.OnClickListener {
    public final CheckboxHolder holder;
    public final int position;
    public final byte kind;

    public CheckboxClickListener(CheckboxHolder holder, int position, byte kind) {
        this.holder = holder;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MixedItemAdapter adapter = holder.adapter;
        ((CheckableItem) adapter.obtainType.get(position)).checked = kind == 1;
        adapter.refreshSelection();
    }
}
