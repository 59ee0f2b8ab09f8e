/*
 * Row holder that keeps a reference to its adapter. At construction it looks up the label and icon
 * by id in the row view.
 */
package unnamed;

import android.view.View;

import com.norvotix.indonesian.R;

/**
 * A row of MixedItemAdapter's picture choices that is not the chosen one (a tap chooses it).
 */
public class ImageTextPlainHolder extends ImageTextHolder {
    public final MixedItemAdapter adapter;

    public ImageTextPlainHolder(MixedItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // findViewById gives null when the row layout lacks this id, and the field then stays
        // null.
        label = itemView.findViewById(R.id.text);
        icon = itemView.findViewById(R.id.image);
    }
}
