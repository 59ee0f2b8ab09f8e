/*
 * The constructor only stores the row view; title and checkBox stay null until they are assigned
 * from outside.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A letter row of the alphabet review list: the letter and whether it is in the review.
 */
public class AlphabetReviewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public CompoundButton checkBox;

    public AlphabetReviewHolder(View itemView) {
        super(itemView);
    }
}
