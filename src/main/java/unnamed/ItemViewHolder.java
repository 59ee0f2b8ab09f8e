/*
 * Holds one row's views for a LevelListAdapter: the constructor looks up the container, back-text
 * layout, image and two text views by id in the row view once and keeps them, with the adapter, in
 * final fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvotix.indonesian.R;

public final class ItemViewHolder extends androidx.recyclerview.widget.g {
    public final ConstraintLayout mainContainer;
    public final TextView text1;
    public final TextView text2;
    public final LinearLayout backText;
    public final ImageView imageView;
    public final LevelListAdapter adapter;

    public ItemViewHolder(LevelListAdapter levelListAdapter, View view) {
        super(view);
        this.adapter = levelListAdapter;
        // A layout lacking one of these ids leaves that field null, and a view of another type
        // fails its cast with ClassCastException.
        this.mainContainer = (ConstraintLayout) view.findViewById(R.id.main_container);
        this.backText = (LinearLayout) view.findViewById(R.id.back_text);
        this.imageView = (ImageView) view.findViewById(R.id.image);
        this.text1 = (TextView) view.findViewById(R.id.text_1);
        this.text2 = (TextView) view.findViewById(R.id.text_2);
    }
}
