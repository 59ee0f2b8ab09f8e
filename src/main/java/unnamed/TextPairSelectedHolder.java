/*
 * RecyclerView holder whose first and second text views stay null until a subclass or binder sets
 * them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row with a text at each end (MixedItemAdapter's text choices); this one the chosen row.
 */
public class TextPairSelectedHolder extends RecyclerView.ViewHolder {
    public TextView first;
    public TextView second;

    public TextPairSelectedHolder(View itemView) {
        super(itemView);
    }
}
