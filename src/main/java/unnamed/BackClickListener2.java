/*
 * Routes a click or a touch release to one of three report actions chosen by kind. The target's
 * type depends on the kind: a ReportDetailFragment for 4, and any Fragment for 5 and 6. Both
 * listener entry points run the same switch.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The buttons of the report screens; kind picks one. 4: back from a report to the report list,
 * which loads again. 5: a report of the list (the row's tag) opens its screen. 6: back from a
 * report screen.
 */
public final class BackClickListener2 implements TouchListener, View.OnClickListener {
    public final Object target;
    public final byte kind;

    public BackClickListener2(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onRelease(View view) {
        switch (kind) {
            case 4:
                ((ReportDetailFragment) target).refreshReportAllFragment();
                return;
            case 5: {
                Fragment fragment = (Fragment) target;
                if (fragment.getActivity() != null) {
                    // The clicked row's tag must hold its ReportData, and nothing opens while the
                    // fragment has no activity.
                    ReportTypeHelper.showReport(fragment.getActivity(), AppUtils.getLanguageId(fragment.getContext()), false, null, (ReportData) view.getTag());
                }
                return;
            }
            case 6:
                AppUtils.removeFragment(((Fragment) target).getActivity(), (Fragment) target);
                return;
            default:
                // A wrong kind fails only when the button is used, not when the listener is made.
                throw new IllegalStateException("no report button of kind " + kind);
        }
    }

    @Override
    public final void onClick(View view) {
        onRelease(view);
    }
}
