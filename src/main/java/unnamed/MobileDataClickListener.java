/*
 * One class with two constructors and two roles. Built from a report fragment, its onRelease opens
 * ReportFragment over the report frame, passing the report data and detail as arguments. Built
 * from a level row's MultiClickListener, its onConfirmed answers the mobile-data prompt. A yes
 * switches the row's progress drawable, hides the download icon, starts the alphabet download and
 * posts a DownloadCheckEvent. Each constructor leaves the other role's fields null, so each role's
 * method works only on an object from its own constructor.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norvotix.indonesian.R;

/**
 * Kind 9: the status of a report (its row on the report's screen) opens the report's status
 * screen over it, with the report as it is shown.
 */
public final class MobileDataClickListener implements TouchListener, ConfirmListener {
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

    // Kind 1: the answer to downloading a level over mobile data (owner: the row's
    // MultiClickListener, its progress bar and download icon).
    public MultiClickListener owner;
    public android.widget.ProgressBar progressBar;
    public android.widget.ImageView imageView;

    public MobileDataClickListener(MultiClickListener owner, android.widget.ProgressBar progressBar, android.widget.ImageView imageView, byte kind) {
        // Reuses the first constructor only to set kind, so fragment, reportData and reportDetail
        // stay null for this role.
        this((ReportDetailFragment) null, null, null, kind);
        this.owner = owner;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    /**
     * Kind 1: yes downloads the level's alphabet now, as on Wi-Fi.
     */
    @Override
    public void onConfirmed(boolean confirmed) {
        if (confirmed) {
            // owner.third must hold the row's LevelRequest, which supplies the context and level
            // id used for the download.
            LevelRequest request = (LevelRequest) owner.third;
            progressBar.setProgressDrawable(request.context.getDrawable(R.drawable.custom_progress_levels_download));
            imageView.setVisibility(View.GONE);
            ResourceDownloader.getInstance(request.context, request.levelId).downloadAlphabet(true);
            EventHub.getInstance().post(new DownloadCheckEvent(2));
        }
    }

    @Override
    public final void onRelease(View view) {
        FragmentActivity activity = fragment.getActivity();
        // With no activity, or one that is finishing, no fragment can be added, so the click is
        // ignored.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("ReportAllData", reportData);
        bundle.putString("reportDetail", reportDetail);
        ReportFragment reportStatusFragment = new ReportFragment();
        reportStatusFragment.setArguments(bundle);
        // The pop animations are 0, so going back has no animation. The tag lets the status
        // fragment be found later, and commitAllowingStateLoss lets the add go through even after
        // the activity's state was saved.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(AppUtils.getEnterAnimation(activity), AppUtils.getExitAnimation(activity), 0, 0)
                .add(R.id.report_all_frame, reportStatusFragment, "ReportStatusFragment")
                .commitAllowingStateLoss();
    }
}
