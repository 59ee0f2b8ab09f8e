/*
 * Base row holder that only keeps the row view. Its public label and icon start null, and
 * subclasses fill them by finding them in the row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row with a picture and a text (MixedItemAdapter's picture choices).
 */
public class ImageTextHolder extends RecyclerView.ViewHolder {
    /**
     * Null until a subclass or caller assigns it.
     */
    public TextView label;
    public ImageView icon;

    public ImageTextHolder(View itemView) {
        super(itemView);
    }
}
