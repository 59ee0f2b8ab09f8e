/*
 * Binds the transfer screen's rows from a list of items, deciding for each row its icon, its check
 * state, whether it can be picked and how far it is dimmed. Rows that can't be picked get no
 * release action; a tap is reported through listener, with the row's position in its tag. The
 * public fields have no initial values, so they must be set before the adapter is used.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;

import java.util.ArrayList;

/**
 * The rows of the transfer screen (TransferItem): a course's flag, or the flowers, its name, its
 * description and whether it is picked. A row still waiting (status 0) of a course the app offers
 * (languageIds), or the flowers, tells listener when tapped; the row's tag is its position.
 */
public final class TransferAdapter extends RecyclerView.Adapter<TransferAdapter.Row> {
    public Context context;
    public ArrayList items;
    public ArrayList languageIds;
    public LayoutInflater inflater;
    public TouchListener listener;

    public static final class Row extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView name;
        public final TextView description;
        public final CheckBox check;

        public Row(View view) {
            super(view);
            flag = (ImageView) view.findViewById(R.id.transferItemFlag);
            name = (TextView) view.findViewById(R.id.transferItemName);
            description = (TextView) view.findViewById(R.id.transferItemDescription);
            check = (CheckBox) view.findViewById(R.id.transferItemCheck);
        }
    }

    public void addItem(TransferItem item) {
        items.add(item);
        // The new item is the last one, so its index is the size minus one.
        notifyItemInserted(items.size() - 1);
    }

    public void update(TransferItem item) {
        // indexOf relies on equals, which TransferItem does not override, so only the same object
        // is found; an unknown item changes nothing.
        int position = items.indexOf(item);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(inflater.inflate(R.layout.more_transfer_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        TransferItem item = (TransferItem) items.get(position);
        row.name.setText(item.name);
        row.description.setText(item.description);
        if (item.type == 2) {
            row.flag.setImageResource(R.drawable.ch_flowers_icon);
        } else if (item.flagId != 0) {
            row.flag.setImageResource(item.flagId);
        } else {
            // A course with no flag clears the image, so a recycled row does not keep the flag of
            // the row it showed before.
            row.flag.setImageDrawable(null);
        }
        // The flowers are always offered, and a null languageIds offers every course; contains
        // receives item.id boxed as an Integer.
        boolean offered = item.type == 2 || languageIds == null || languageIds.contains(item.id);
        row.check.setButtonDrawable(context.getDrawable(R.drawable.check_box_review_drawable));
        // Moved rows always show checked, waiting rows show the user's pick, and moving or
        // left-out rows show unchecked.
        row.check.setChecked(item.status == 3 || (item.status == 0 && item.checked));
        row.check.setEnabled(item.status == 0 && offered);
        row.itemView.setAlpha(item.status == 2 || !offered ? 0.5f : 1.0f);
        row.itemView.setTag(position);
        // Rows that can't be picked get a null release action, so tapping them tells the listener
        // nothing.
        new PressFadeTouchListener(row.itemView, true).setOnReleaseListener(item.status == 0 && offered ? listener : null);
    }
}
