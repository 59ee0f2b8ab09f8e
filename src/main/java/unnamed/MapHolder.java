/*
 * RecyclerView view holder that only wraps the given view and stores no fields of its own.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The map card of the statistics screen.
 */
public class MapHolder extends RecyclerView.ViewHolder {
    public MapHolder(View view) {
        super(view);
    }
}
