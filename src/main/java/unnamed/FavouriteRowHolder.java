/*
 * Looks up the row's views by id, once, in the constructor. The container, text, translation,
 * favourite, row and battery ids are the same ones ExpandableHost uses.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.battery.batteryImageView;

/**
 * A row of the search results while favourites are picked: the texts, the toggle that marks the
 * item a favourite, and its battery.
 */
public class FavouriteRowHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final TextView mainText;
    public final TextView secondaryText;
    public final View favouriteToggle;
    public final View favouriteButton;
    public final View batteryFrame;
    public final batteryImageView battery;

    public FavouriteRowHolder(View view) {
        super(view);
        container = view.findViewById(R.id.search_item_container);
        mainText = view.findViewById(R.id.search_item_text);
        secondaryText = view.findViewById(R.id.search_item_translation);
        favouriteToggle = view.findViewById(R.id.search_item_favourite);
        // favouriteButton is the whole row view (search_item_row), so a tap anywhere on the row
        // can be caught through it, while favouriteToggle is the smaller search_item_favourite
        // view.
        favouriteButton = view.findViewById(R.id.search_item_row);
        batteryFrame = view.findViewById(R.id.search_item_battery_frame);
        battery = view.findViewById(R.id.search_item_battery);
    }
}
