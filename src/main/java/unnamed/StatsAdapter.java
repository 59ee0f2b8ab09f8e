/*
 * Binds StatsItem rows to RecyclerView holders, and each row shows an item's text, its translation
 * and its formatted right-answer count. Every row is inflated from one layout. When width is
 * positive the row gets that fixed width. When clickAction is set, it becomes the release action
 * of a press-fade touch listener on each bound row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;

import java.util.ArrayList;

/**
 * The active words of the statistics in two columns (each width wide): the word or phrase (type
 * 2 words, 3 phrases), its meaning and its right answers. A tap on one goes to clickAction.
 */
public final class StatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final int type;
    public final ArrayList<StatsItem> items;
    public final int width;
    public Object clickAction;

    public StatsAdapter(Context context, int type, ArrayList<StatsItem> items, int width) {
        this.context = context;
        this.type = type;
        this.items = items;
        this.width = width;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.performance_stats_item, parent, false);
        // Zero or less keeps whatever width the inflated layout gives the row.
        if (width > 0) {
            view.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A plain anonymous holder is enough because each bind looks its views up by id.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatsItem item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.statsWordTxt)).setText(item.text);
        ((TextView) holder.itemView.findViewById(R.id.statsMeaningTxt)).setText(item.translation);
        ((TextView) holder.itemView.findViewById(R.id.statsCountTxt)).setText(AppUtils.formatNumber(item.count, true));
        // clickAction must be a TouchListener here, and a new PressFadeTouchListener is made for
        // the row on every bind.
        if (clickAction != null) {
            new PressFadeTouchListener(holder.itemView, true).setOnReleaseListener((TouchListener) clickAction);
        }
    }
}
