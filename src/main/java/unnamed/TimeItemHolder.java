/*
 * Holder that adds nothing to RecyclerView.ViewHolder beyond the row view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A time span of the review (review_time_item).
 */
public class TimeItemHolder extends RecyclerView.ViewHolder {
    public TimeItemHolder(View view) {
        super(view);
    }
}
