/*
 * A view holder whose cardView starts null: the constructor leaves it for callers to assign.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The daily goal card of the statistics screen.
 */
public class GoalHolder extends RecyclerView.ViewHolder {
    public View cardView;

    public GoalHolder(View view) {
        super(view);
    }
}
