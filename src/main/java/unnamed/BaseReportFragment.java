package unnamed;

import android.view.View;

import com.norvotix.indonesian.R;

/**
 * The base of the report screens: their controller (it holds the screen's running load, which
 * stops when the view goes), the mark of a report's status, and the pull that loads the report
 * again.
 */
public class BaseReportFragment extends BaseFragment implements ReportReloader {
    public ReportController controller;

    /**
     * Colours the status mark of view (statusIcon) for the report's state.
     */
    public void setStatus(View view, String state) {
        View statusIcon = view.findViewById(R.id.statusIcon);
        if (statusIcon != null && getContext() != null) {
            statusIcon.setBackgroundColor(getContext().getColor(ReportData.getStatusColor(state)));
        }
    }

    /**
     * Keeps the screen's running load; a newer load stops the older one.
     */
    public void keepLoad(ReportDetailLoader loader) {
        if (controller == null) {
            controller = new ReportController((byte) 14, false);
        }
        ReportDetailLoader running = (ReportDetailLoader) controller.loader;
        if (running != null) {
            running.stop();
        }
        controller.loader = loader;
    }

    /**
     * The report screen's own load runs again (ReportDetailFragment loads only once otherwise);
     * the list loads in its own way.
     */
    @Override
    public void reloadReport(View view, int languageId, Object reportData) {
        ReportDetailFragment detail = (ReportDetailFragment) this;
        detail.reportLoaded = false;
        detail.loadReportData(view, languageId, (ReportData) reportData);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (controller != null && controller.loader != null) {
            ((ReportDetailLoader) controller.loader).stop();
        }
    }
}
