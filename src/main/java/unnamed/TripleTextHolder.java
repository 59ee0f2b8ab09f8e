/*
 * View holder that looks up its three text views once, by the ids textStart, text and textEnd, and
 * keeps the adapter for listeners to reach. In a layout without one of these ids, that field is
 * null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;

/**
 * A row of MixedItemAdapter's three-text choices.
 */
public class TripleTextHolder extends RecyclerView.ViewHolder {
    public final MixedItemAdapter adapter;
    public final TextView first;
    public final TextView second;
    public final TextView third;

    public TripleTextHolder(MixedItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        first = itemView.findViewById(R.id.textStart);
        second = itemView.findViewById(R.id.text);
        third = itemView.findViewById(R.id.textEnd);
    }
}
