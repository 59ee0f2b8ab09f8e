/*
 * Row holder that fills the inherited first and second views from textStart and textEnd and keeps
 * the adapter it belongs to.
 */
package unnamed;

import android.view.View;

import com.norvotix.indonesian.R;

/**
 * A row of MixedItemAdapter's text choices that is not the chosen one (a tap chooses it).
 */
public class TextPairHolder extends TextPairSelectedHolder {
    public final MixedItemAdapter adapter;

    public TextPairHolder(MixedItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        first = itemView.findViewById(R.id.textStart);
        second = itemView.findViewById(R.id.textEnd);
    }
}
