/*
 * Fragment that fetches the user's report list and shows it in a RecyclerView inside a
 * pull-to-refresh layout. refresh queues a ReportDetailLoader with this fragment as its callback.
 * onResponse or onRequestError then calls finishLoad, which clears isLoading and stops the
 * spinner. reports is the same list ReportAdapter reads, so refilling it and notifying the adapter
 * is how the screen changes.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvotix.indonesian.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's reports of content mistakes, as the app's server lists them (<server>reports, in
 * the user's language: {"reports": [{id, project, reported, status}, ...]}). A report opens its
 * own screen over the list (report_all_frame). The list loads again each time the screen comes
 * back (a report's screen going back resumes it) and on a pull.
 */
public class ReportAllFragment extends BaseReportFragment implements RequestCallback {
    /**
     * The same list object as the adapter's; it is cleared and refilled in place, never replaced.
     */
    public final ArrayList<ReportData> reports = new ArrayList<>();
    public ReportAdapter reportAdapter;
    /**
     * True from the send until either callback arrives.
     */
    public boolean isLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.report_all_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new BackButtonHandler(view.findViewById(R.id.backBtn), true).setOnReleaseListener(new BackClickListener2(this, (byte) 6));

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        reportAdapter = new ReportAdapter(getContext(), reports);
        // Set before setAdapter, so the first rows bound already get the row listener.
        reportAdapter.rowListener = new BackClickListener2(this, (byte) 5);
        recyclerView.setAdapter(reportAdapter);

        SwipeRefreshLayout swipeLayoutReports = view.findViewById(R.id.swipeLayoutReports);
        swipeLayoutReports.setColorSchemeResources(R.color.words_toolbar_background_color);
        // A language id is passed here at setup, but reloadReport ignores it and refresh reads the
        // current one.
        swipeLayoutReports.setOnRefreshListener(new SwipeRefreshListener((byte) 7, AppUtils.getLanguageId(getContext()), this, view, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentUtils.post(this, new ReportRefreshCallback(this, (byte) 9));
    }

    /**
     * Asks the server for the user's reports.
     */
    public void refresh() {
        // With no context or view, no request is made.
        if (getContext() == null || getView() == null) {
            return;
        }
        // Language 3 asks "reports?language=3". The id is read on every call, so a changed
        // language applies from the next load.
        ReportDetailLoader loader = new ReportDetailLoader("reports?language=" + AppUtils.getLanguageId(getContext()), this);
        // The loader goes to the base fragment's keepLoad before it is queued.
        keepLoad(loader);
        isLoading = true;
        RequestQueueProvider.getInstance(getContext()).add(loader);
    }

    @Override
    public void reloadReport(View view, int languageId, Object reportData) {
        // The view, language and report arguments are ignored; every reload fetches the whole
        // list.
        refresh();
    }

    /**
     * The list came: it replaces the one shown; a report without its id, project or reported
     * content is left out.
     */
    @Override
    public void onResponse(JSONObject response) {
        // Called before the view check, so isLoading is cleared even when the view is gone.
        finishLoad();
        if (getView() == null) {
            return;
        }
        // Cleared before parsing. A JSONException midway keeps the rows read so far, shows the
        // error toast and still updates the list.
        reports.clear();
        try {
            JSONArray array = response.getJSONArray("reports");
            for (int i = 0; i < array.length(); i++) {
                JSONObject report = array.getJSONObject(i);
                // isNull is true for a missing key or a JSON null, so three entries where the
                // second lacks project give two rows.
                if (report.isNull("id") || report.isNull("project") || report.isNull("reported")) {
                    continue;
                }
                // status is optional and becomes empty when absent; a non-numeric id makes getInt
                // throw and ends the loop.
                reports.add(new ReportData(report.getInt("id"), report.getString("project"), report.getString("reported"),
                        report.optString("status", "")));
            }
        } catch (JSONException e) {
            Toast.makeText(getContext(), R.string.rep_det_load_error, Toast.LENGTH_SHORT).show();
        }
        reportAdapter.notifyDataSetChanged();
        // The empty text shows whenever no row survived, including when the first entry fails to
        // parse.
        getView().findViewById(R.id.emptyTxt).setVisibility(reports.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestError(RequestError error) {
        finishLoad();
        // Only the toast needs a context; the list keeps what it showed before.
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.rep_det_load_error, Toast.LENGTH_SHORT).show();
        }
    }

    public void finishLoad() {
        isLoading = false;
        // Guarded because the answer can arrive after the view is destroyed.
        if (getView() != null) {
            ((SwipeRefreshLayout) getView().findViewById(R.id.swipeLayoutReports)).setRefreshing(false);
        }
    }
}
