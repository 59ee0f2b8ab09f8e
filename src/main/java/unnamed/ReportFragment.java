/*
 * Shows one report's value and its status history. onViewCreated wires the back button, sets the
 * value from the serialized ReportData and calls showReport with the JSON string kept in the
 * arguments under "reportDetail". showReport rebuilds the status list from scratch, adding one
 * text row per history entry with its status title and date; refresh reruns it with the same
 * arguments once the view exists. Nothing is fetched here: the JSON must already be in the
 * arguments.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The status of one report of a content mistake: what was reported, and each step of its review
 * as the report's status_history gives it ({status, date} each, oldest first), from the report as
 * the server gave it (the arguments' reportDetail).
 */
public class ReportFragment extends BaseReportFragment {
    // a reload of the report is running (pull to refresh)
    public boolean isLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.report_status_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both are needed below: the arguments carry the report, and creating rows and resolving
        // titles need a context.
        if (getContext() == null || getArguments() == null) {
            return;
        }
        new BackButtonHandler(view.findViewById(R.id.backBtn), true).setOnReleaseListener(new BackClickListener2(this, (byte) 6));
        ReportData reportData = (ReportData) getArguments().getSerializable("ReportAllData");
        if (reportData != null) {
            ((TextViewCustom) view.findViewById(R.id.valueTxt)).setText(reportData.value);
        }
        showReport(view, getArguments().getString("reportDetail"));
    }

    /**
     * Lists the steps of the review; nothing without a valid report.
     */
    public void showReport(View view, String reportDetail) {
        LinearLayout statusList = view.findViewById(R.id.statusList);
        // Cleared first, so a second call, such as one from refresh, does not append rows after
        // the old ones.
        statusList.removeAllViews();
        if (reportDetail == null) {
            return;
        }
        try {
            JSONArray history = new JSONObject(reportDetail).getJSONArray("status_history");
            for (int i = 0; i < history.length(); i++) {
                JSONObject entry = history.getJSONObject(i);
                TextViewCustom row = new TextViewCustom(getContext());
                row.setPadding(0, 12, 0, 12);
                row.setTextSize(16);
                // A missing status gives "" from optString, which getStatusTitle maps to the sent
                // title; a missing date shows as empty.
                row.setText(getString(ReportData.getStatusTitle(entry.optString("status"))) + "  " + entry.optString("date"));
                statusList.addView(row);
            }
        } catch (JSONException e) {
            // A missing status_history or malformed JSON leaves the list empty, which also removes
            // rows added before a bad entry.
            statusList.removeAllViews();
        }
    }

    /**
     * Shows again the report its arguments carry.
     */
    public void refresh() {
        if (getView() != null && getArguments() != null) {
            showReport(getView(), getArguments().getString("reportDetail"));
        }
    }
}
