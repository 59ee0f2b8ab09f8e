package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A battery group of the review (review_battery_item).
 */
public class BatteryHolder extends RecyclerView.ViewHolder {
    public BatteryHolder(View view) {
        super(view);
    }
}
