/*
 * A holder for one favourite-games row, with its views as public fields.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the favourite games list: the game's picture, its name and whether it is chosen.
 */
public class GameViewHolder extends RecyclerView.ViewHolder {
    public ImageView gameImage;
    public TextView title;
    public CompoundButton checkBox;

    public GameViewHolder(View itemView) {
        // The views are not looked up here; they stay null until the code that makes the holder
        // sets them.
        super(itemView);
    }
}
