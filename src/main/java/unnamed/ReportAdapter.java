/*
 * RecyclerView adapter over a ReportData list it shares with its caller. It inflates one layout
 * per row and binds the value, status text and status color. A caller that changes the list must
 * notify the adapter, as ReportAllFragment does after each load.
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
 * The rows of the report list: each report (ReportData, the row's tag) with what was reported and
 * its status; a row opens through rowListener.
 */
public final class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.RowHolder> {
    public final Context context;
    public final ArrayList<ReportData> items;
    /**
     * Set by the owner before rows bind; a row bound while it is null gets no click handler.
     */
    public View.OnClickListener rowListener;

    public ReportAdapter(Context context, ArrayList<ReportData> items) {
        this.context = context;
        this.items = items;
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(View view) {
            super(view);
        }
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.report_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        View row = holder.itemView;
        ReportData report = items.get(position);
        ((TextView) row.findViewById(R.id.listValueTxt)).setText(report.value);
        ((TextView) row.findViewById(R.id.listStatusTxt)).setText(context.getString(ReportData.getStatusTitle(report.status)));
        row.findViewById(R.id.statusIcon).setBackgroundColor(context.getColor(ReportData.getStatusColor(report.status)));
        // Tag and listener are set on every bind because holders are reused, so a recycled row
        // points at its current report.
        row.setTag(report);
        row.setOnClickListener(rowListener);
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the count follows the list after notifyDataSetChanged.
        return items.size();
    }
}
