/*
 * A Runnable whose kind picks the action on target; target must be the fragment type of that kind,
 * or run throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * A report screen's refresh when it comes back; kind picks the screen. 9: the report list loads
 * again. 10: a report's screen shows again the report it last had (the arguments' reportDetail),
 * if it has one yet.
 */
public final class ReportRefreshCallback implements Runnable {
    public final Object target;
    public final byte kind;

    public ReportRefreshCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9:
                ((ReportAllFragment) target).refresh();
                return;
            case 10: {
                ReportDetailFragment fragment = (ReportDetailFragment) target;
                View view = fragment.getView();
                Bundle arguments = fragment.getArguments();
                // The fragment may have no view yet, or may already have lost it, when this runs;
                // then nothing happens.
                if (view == null || arguments == null) {
                    return;
                }
                ReportData reportData = (ReportData) arguments.getSerializable("ReportAllData");
                String reportDetail = arguments.getString("reportDetail");
                // The redraw needs both; a screen with no reportDetail yet is left as it is.
                if (reportData != null && reportDetail != null) {
                    fragment.setupRecyclerView(view, reportData, reportDetail);
                }
                return;
            }
            default:
                // Any other kind is treated as a programming error and fails loudly rather than
                // doing nothing.
                throw new IllegalStateException("no report refresh of kind " + kind);
        }
    }
}
