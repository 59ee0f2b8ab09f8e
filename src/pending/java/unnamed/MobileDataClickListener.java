package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norvotix.indonesian.R;

/**
 * Kind 9: the status of a report (its row on the report's screen) opens the report's status
 * screen over it, with the report as it is shown.
 */
public final class MobileDataClickListener implements TouchListener {
    public final ReportDetailFragment fragment;
    public final ReportData reportData;
    public final String reportDetail;
    public final byte kind;

    public MobileDataClickListener(ReportDetailFragment fragment, ReportData reportData, String reportDetail, byte kind) {
        this.fragment = fragment;
        this.reportData = reportData;
        this.reportDetail = reportDetail;
        this.kind = kind;
    }

    @Override
    public final void onRelease(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("ReportAllData", reportData);
        bundle.putString("reportDetail", reportDetail);
        ReportFragment reportStatusFragment = new ReportFragment();
        reportStatusFragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(AppUtils.getEnterAnimation(activity), AppUtils.getExitAnimation(activity), 0, 0)
                .add(R.id.report_all_frame, reportStatusFragment, "ReportStatusFragment")
                .commitAllowingStateLoss();
    }
}
