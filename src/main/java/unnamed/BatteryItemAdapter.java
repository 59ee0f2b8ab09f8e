package unnamed;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Kind 2: the battery groups of a course, one row each (the picked one bold); a tap on a row goes
 * to the listener its holder keeps (an ItemClickAction).
 */
public final class BatteryItemAdapter extends ItemAdapter {
    public final byte kind;
    public final int courseId;
    public final FragmentActivity activity;
    public final ArrayList items;
    public Object listenerHolder;

    public BatteryItemAdapter(byte kind, int courseId, FragmentActivity activity, ArrayList items) {
        this.kind = kind;
        this.courseId = courseId;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BatteryItem item = (BatteryItem) items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(item.title);
        row.setTypeface(null, item.checked ? Typeface.BOLD : Typeface.NORMAL);
        row.setOnClickListener(view -> {
            if (listenerHolder != null && ((ListenerHolder) listenerHolder).listener != null) {
                ((ItemClickAction) ((ListenerHolder) listenerHolder).listener).onItemClick(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
