/*
 * RecyclerView adapter that binds MoreMenuItem rows into the more_menu_item layout. Each bind
 * fills a Row holder and installs a click handler closed over that item. The handler flips a
 * switch item's selected state, rebinds the row so its switch shows the change, and then passes
 * the item id to listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;

import java.util.List;

/**
 * The rows of a More menu list (menuType names the list). A tap on a row hands its id to
 * listener; a switch row turns over first.
 */
public final class MoreMenuAdapter extends RecyclerView.Adapter<MoreMenuAdapter.Row> {
    public final int menuType;
    public final Context context;
    public final List<MoreMenuItem> items;
    public ActionHandler listener;

    public MoreMenuAdapter(int menuType, Context context, List<MoreMenuItem> items) {
        this.menuType = menuType;
        this.context = context;
        this.items = items;
    }

    /**
     * Looks up the four views of a row once, so binding does not search the layout again.
     */
    public static final class Row extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView description;
        public final SwitchCompat toggle;

        public Row(View view) {
            super(view);
            icon = view.findViewById(R.id.more_menu_item_icon);
            title = view.findViewById(R.id.more_menu_item_title);
            description = view.findViewById(R.id.more_menu_item_description);
            toggle = view.findViewById(R.id.more_menu_item_switch);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(context).inflate(R.layout.more_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        MoreMenuItem item = items.get(position);
        row.icon.setImageResource(item.icon);
        row.title.setText(item.title);
        row.description.setText(item.description);
        // A row without a description hides the text view entirely instead of leaving an empty
        // gap.
        row.description.setVisibility(item.description != null ? View.VISIBLE : View.GONE);
        row.toggle.setVisibility(item.type == MoreMenuItem.SWITCH ? View.VISIBLE : View.GONE);
        // The checked state is set even on hidden switches, so a recycled row never keeps a
        // previous item's state.
        row.toggle.setChecked(item.selected);
        row.itemView.setOnClickListener(view -> {
            if (item.type == MoreMenuItem.SWITCH) {
                // selected is flipped before the listener runs, so the listener reads the new
                // state. notifyItemChanged at the holder's current position makes onBindViewHolder
                // redraw the switch.
                item.selected = !item.selected;
                notifyItemChanged(row.getAdapterPosition());
            }
            if (listener != null) {
                listener.onOptionChanged(item.id);
            }
        });
    }
}
