/*
 * Shows one user report: its title, its value, a status line and the list of reported items. The
 * arguments carry ReportData under "ReportAllData", an "isFromServer" flag and the raw
 * "reportDetail" JSON. When the flag is set, the JSON already in the arguments is parsed straight
 * into a ReviewAdapter. Otherwise loadReportData asks ReportTypeHelper to load the report and
 * hands it ReportLoadCallback for the result. Swipe-to-refresh and onResume route back into this
 * fragment through callback objects, and onDestroyView stops the controller's loader.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportDetailFragment extends BaseReportFragment {
    /**
     * Built in setupRecyclerView from the parsed items, and then set on the RecyclerView.
     */
    public ReviewAdapter reportAdapter;
    /**
     * Set on the first loadReportData call. This class never clears it, so later load requests
     * return early.
     */
    public boolean reportLoaded = false;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.report_detail_fragment_layout, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Without a context or arguments the view stays unbound, with no title, list or refresh
        // listener.
        if (getContext() == null || getArguments() == null) {
            return;
        }

        final ReportData reportData = (ReportData) getArguments().getSerializable("ReportAllData");
        if (reportData != null) {
            // Passed both to loadReportData and to the swipe refresh listener.
            final int nativeLanguageCode = AppUtils.getLanguageId(getContext());
            boolean isFromServer = getArguments().getBoolean("isFromServer", false);
            String reportDetail = getArguments().getString("reportDetail");

            TextViewCustom titleTxt = (TextViewCustom) view.findViewById(R.id.titleTxt);
            TextViewCustom valueTxt = (TextViewCustom) view.findViewById(R.id.valueTxt);
            ImageView nextIcon = (ImageView) view.findViewById(R.id.nextIcon);

            titleTxt.setText(getResources().getString(R.string.rep_det_re_de));
            valueTxt.setText(reportData.value);

            View backBtn = view.findViewById(R.id.backBtn);
            (new BackButtonHandler(backBtn, true)).setOnReleaseListener(new BackClickListener2(this, (byte) 4));

            // Server data already includes the detail JSON. Otherwise the report has to be fetched
            // first.
            if (isFromServer) {
                setupRecyclerView(view, reportData, reportDetail);
            } else {
                this.loadReportData(view, nativeLanguageCode, reportData);
            }

            //swipe refresh
            SwipeRefreshLayout swipeLayoutReports = view.findViewById(R.id.swipeLayoutReports);
            if (swipeLayoutReports != null) {
                swipeLayoutReports.setColorSchemeResources(R.color.words_toolbar_background_color);
                swipeLayoutReports.setRefreshing(false);
                // The refresh listener receives the same language id, view and report data used
                // above.
                swipeLayoutReports.setOnRefreshListener(new SwipeRefreshListener((byte) 7, nativeLanguageCode, this, view, reportData));
            }
        }
    }

    public final void setupRecyclerView(View view, ReportData reportData, String reportDetail) {
        bindStatus(view, reportData, reportDetail);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        // Maps the project to the adapter's report type, ignoring case: "alphabet" gives 1,
        // "sentences" gives 3 and anything else gives 2. A null project would throw here.
        int reportType;
        Context context = getContext();
        String project = reportData.project;
        if (project.equalsIgnoreCase("alphabet")) {
            reportType = 1;
        } else if (project.equalsIgnoreCase("sentences")) {
            reportType = 3;
        } else {
            reportType = 2;
        }

        ArrayList<ReportItem> reportItemList;
        reportItemList = parseReportItems(reportDetail);

        reportAdapter = new ReviewAdapter((byte) 1, reportType, context, reportItemList);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(reportAdapter);
    }

    //region Status
    public final void bindStatus(View view, ReportData reportData, String reportDetail) {
        // Picks the status text from the "status" field of the detail JSON and makes the status
        // area clickable.
        if (getContext() == null) return;

        String state = "";
        try {
            JSONObject jsonObject = new JSONObject(reportDetail);
            // A missing status or malformed JSON leaves state as "", which falls to the default
            // title.
            state = jsonObject.getString("status");
        } catch (JSONException e) {
            //empty
        }

        View statusContainer = view.findViewById(R.id.statusContainer);
        TextViewCustom statusTxt = view.findViewById(R.id.statusTxt);
        String statusTitle = "";

        // The rejected and approved states share one title, as do in-progress and received. Any
        // unknown value gets the first title.
        switch (state) {
            case "GPT_REJECTED":
            case "REJECTED":
            case "APPROVED":
                statusTitle = getContext().getString(R.string.rep_det_stat_3);
                break;
            case "IN_PROGRESS":
            case "RECEIVED":
                statusTitle = getContext().getString(R.string.rep_det_stat_2);
                break;
            case "COMPLETED":
                statusTitle = getContext().getString(R.string.rep_det_stat_4);
                break;
            default:
                statusTitle = getContext().getString(R.string.rep_det_stat_1);
                break;
        }

        statusTxt.setText(statusTitle);

        setStatus(view, state);

        BackButtonHandler backButtonHandler = new BackButtonHandler(statusContainer);
        // The click listener receives the raw detail JSON along with the report data.
        backButtonHandler.setOnClickListener(new MobileDataClickListener(this, reportData, reportDetail, (byte) 9));
    }
    //endregion

    //region Report
    public final void loadReportData(View view, int nativeLanguageCode, ReportData reportData) {
        // The flag is set before the load starts, so repeated calls during or after a load are
        // ignored.
        if (getContext() == null || reportLoaded) return;
        reportLoaded = true;

        SwipeRefreshLayout swipeLayoutReports = view.findViewById(R.id.swipeLayoutReports);
        ReportTypeHelper reportTypeHelper = new ReportTypeHelper((byte) 1);
        ReportLoadCallback reportLoadCallback = new ReportLoadCallback(this, swipeLayoutReports, view, reportData);
        // The callback is kept in a lazily created holder on the helper, then the load runs with
        // the language id and the report's id.
        ReportListenerHolder reportListenerHolder = (ReportListenerHolder) reportTypeHelper.listenerHolder;

        if (reportListenerHolder == null) {
            reportListenerHolder = new ReportListenerHolder((byte) 10, false);
            reportTypeHelper.listenerHolder = reportListenerHolder;
        }

        reportListenerHolder.callback = reportLoadCallback;
        reportTypeHelper.loadReport(nativeLanguageCode, getContext(), reportData.reportId);
    }

    /**
     * Turns the detail JSON into adapter items. The result is an empty list when "project" or
     * "report" is null or missing or there are no items. On a JSONException it holds only the
     * items built before the error.
     */
    public final ArrayList<ReportItem> parseReportItems(String reportDetail) {
        ArrayList<ReportItem> reportItemList = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(reportDetail);

            if (jsonObject.isNull("project") || jsonObject.isNull("report")) {
                return reportItemList;
            }

            // These two top-level values are required, since getInt throws when they are absent.
            // Every item copies them.
            int reportLanguageId = jsonObject.getInt("reported_language_id");
            int dbId = jsonObject.getInt("db_id");

            if (!jsonObject.getString("project").equalsIgnoreCase("alphabet")) {
                jsonObject.getString("project").equalsIgnoreCase("words");
            }

            JSONObject reportObj = jsonObject.getJSONObject("report");
            if (reportObj.isNull("items")) {
                return reportItemList;
            }

            JSONArray reportArr = reportObj.getJSONArray("items");
            String textType;
            if (reportArr == null || reportArr.length() <= 0) {
                return reportItemList;
            } else {
                for (int i = 0; i < reportArr.length(); i++) {
                    JSONObject reportItemObj = reportArr.getJSONObject(i);
                    if (reportItemObj != null) {
                        textType = ReportTypeHelper.getTypeTitle(getContext(), reportItemObj.getString("type"));
                        String type = reportItemObj.getString("type");
                        // A missing "reported" becomes an empty string, while a missing value or
                        // comment becomes null. "type" is required for each item.
                        String reported = (!(reportItemObj.isNull("reported"))) ? reportItemObj.getString("reported") : "";
                        String value = (reportItemObj.isNull("value")) ? null : reportItemObj.getString("value");
                        String comment = (reportItemObj.isNull("comment")) ? null : reportItemObj.getString("comment");

                        ReportItem reportItem = new ReportItem();
                        reportItem.languageId = reportLanguageId;
                        reportItem.id = dbId;
                        reportItem.name = textType;
                        reportItem.type = type;
                        reportItem.text = reported;
                        reportItem.variantName = value;
                        reportItem.comment = comment;

                        reportItemList.add(reportItem);
                    }
                }
            }
        } catch (JSONException e) {
            e.getMessage();
        }
        return reportItemList;
    }

    /**
     * Loads the report its arguments carry again (a retry).
     */
    public final void refresh() {
        // All four must be present. loadReportData then does nothing if reportLoaded is already
        // true.
        if (getView() != null && getContext() != null && getArguments() != null && getArguments().getSerializable("ReportAllData") != null) {
            loadReportData(getView(), AppUtils.getLanguageId(getContext()), (ReportData) getArguments().getSerializable("ReportAllData"));
        }
    }

    /**
     * Removes this fragment and calls onResume directly on the fragment tagged
     * "ReportAllFragment", if it is a ReportAllFragment, so that list reloads.
     */
    public final void refreshReportAllFragment() {
        if (getActivity() == null) return;

        AppUtils.removeFragment(getActivity(), this);
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("ReportAllFragment");
        if (fragment instanceof ReportAllFragment) {
            fragment.onResume();
        }
    }
    //endregion

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // controller comes from the base class. Its loader is stopped only when one is present.
        if (controller != null) {
            ReportDetailLoader reportDetailLoader = (ReportDetailLoader) controller.loader;
            if (reportDetailLoader != null) {
                reportDetailLoader.stop();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() == null) return;

        // The refresh work goes through FragmentUtils.post with a ReportRefreshCallback instead of
        // running inline here.
        FragmentUtils.post(this, new ReportRefreshCallback(this, (byte) 10));
    }
}
