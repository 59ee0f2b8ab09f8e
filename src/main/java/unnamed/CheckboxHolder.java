/*
 * Looks up the three views of a check-list row once, and keeps the adapter the row belongs to.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;

/**
 * An unticked row of MixedItemAdapter's check list (the onboarding's reasons): its icon, its text
 * and the row that takes the tap.
 */
public class CheckboxHolder extends RecyclerView.ViewHolder {
    public final MixedItemAdapter adapter;
    public final TextView title;
    public final ImageView icon;
    public final View row;

    public CheckboxHolder(MixedItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The row layout must contain the ids text, image and checkbox_row. A missing id leaves
        // that field null.
        title = itemView.findViewById(R.id.text);
        icon = itemView.findViewById(R.id.image);
        row = itemView.findViewById(R.id.checkbox_row);
    }
}
