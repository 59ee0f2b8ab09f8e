/*
 * A list row holder whose expanded flag starts false and is set by its users.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the exercises list; expanded while its exercises show.
 */
public class ExercisesHolder extends RecyclerView.ViewHolder {
    public boolean expanded;

    public ExercisesHolder(View itemView) {
        super(itemView);
    }
}
