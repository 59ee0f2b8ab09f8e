/*
 * Holds the views of one topic card in the review lists. They are looked up once, when the holder
 * is made, so each bind reuses them instead of searching the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;

/**
 * A topic card of the review lists: its card, icon, title, item count, check box and info button.
 */
public class TopicCardHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final CardView cardContainer;
    public final ImageView icon;
    public final TextView titleTxt;
    public final TextView countTxt;
    public final CompoundButton checkBox;
    public final View infoBtn;

    public TopicCardHolder(View view) {
        super(view);
        rootView = view;
        // findViewById gives null for an id the inflated layout lacks, so a binder must expect
        // null in any of these fields.
        cardContainer = view.findViewById(R.id.cardContainer);
        icon = view.findViewById(R.id.topicIcon);
        titleTxt = view.findViewById(R.id.titleTxt);
        countTxt = view.findViewById(R.id.countTxt);
        checkBox = view.findViewById(R.id.topicCheckBox);
        infoBtn = view.findViewById(R.id.infoBtn);
    }
}
