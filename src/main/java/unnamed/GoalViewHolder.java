/*
 * Looks up a goal row's icon, title, subtitle and check box once, when the holder is built.
 * Binding code then reuses these references instead of searching the view tree on every bind.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;

/**
 * A row of the goal list: icon, title, the line below it and whether it is chosen.
 */
public class GoalViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final CheckBox checkBox;

    public GoalViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.image);
        title = itemView.findViewById(R.id.titleTxt);
        subtitle = itemView.findViewById(R.id.subtitleTxt);
        checkBox = itemView.findViewById(R.id.checkBox);
    }
}
