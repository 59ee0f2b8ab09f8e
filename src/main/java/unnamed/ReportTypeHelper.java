/*
 * Groups the report screens' loading and navigation. loadReport builds a ReportDetailLoader for
 * one report, hands it to the callback so the screen can stop it, then queues it. showReport and
 * show both add a ReportDetailFragment tagged "ReportDetailFragment" with the ReportData under
 * "ReportAllData"; showReport also passes isFromServer and the report JSON. getTypeTitle maps
 * content type strings to localized names, and showPopup and hideFrame toggle a view's visibility
 * by id. Before loadReport runs, listenerHolder must hold a ReportListenerHolder whose callback is
 * a ReportLoadCallback.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.norvotix.indonesian.R;

/**
 * The report screens' helper (kind 1): loads one report of a content mistake from the app's
 * server for its screen (listenerHolder holds the load's callback), opens a report's screen, and
 * names the kinds of content a report is about.
 */
public final class ReportTypeHelper {
    public final byte kind;
    public Object listenerHolder;

    public ReportTypeHelper(byte kind) {
        this.kind = kind;
    }

    /**
     * Asks the server for the report reportId (<server>reports/<id>, in the user's language); the
     * answer goes to the callback that listenerHolder holds.
     */
    public final void loadReport(int languageId, Context context, int reportId) {
        // The callback is read on each call, so a new one can be put in the holder between loads.
        ReportLoadCallback callback = (ReportLoadCallback) ((ReportListenerHolder) listenerHolder).callback;
        // For report 42 in language 3 the path is "reports/42?language=3", which
        // ReportDetailLoader appends to the server base URL.
        ReportDetailLoader loader = new ReportDetailLoader("reports/" + reportId + "?language=" + languageId, callback);
        // The loader reaches the screen before it is queued, so the screen can stop it even if the
        // answer comes back at once.
        callback.onLoadStarted(loader);
        RequestQueueProvider.getInstance(context).add(loader);
    }

    /**
     * The name of a kind of content; a kind without a name of its own shows as it is.
     */
    public static String getTypeTitle(Context context, String type) {
        // A null type throws NullPointerException in this switch; an unknown type such as
        // "grammar" is returned unchanged.
        switch (type) {
            case "illustration":
                return context.getString(R.string.rep_type_illustration);
            case "translation":
                return context.getString(R.string.rep_type_translation);
            case "transcription":
                return context.getString(R.string.rep_type_transcription);
            case "sound":
                return context.getString(R.string.rep_type_sound);
            case "spelling":
                return context.getString(R.string.rep_type_spelling);
            default:
                return type;
        }
    }

    /**
     * Opens the screen of one report over the report list (report_all_frame): with isFromServer
     * it shows reportDetail, the report as the server gave it in languageId; else it loads the
     * report itself.
     */
    public static void showReport(Context context, int languageId, boolean isFromServer, String reportDetail, ReportData data) {
        FragmentActivity activity = (FragmentActivity) context;
        // A finishing activity gets no new fragment.
        if (activity.isFinishing()) {
            return;
        }
        // reportDetail may be null when isFromServer is false; ReportFragment then shows an empty
        // history and ReportRefreshCallback skips the redraw.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ReportAllData", data);
        bundle.putBoolean("isFromServer", isFromServer);
        bundle.putString("reportDetail", reportDetail);
        ReportDetailFragment fragment = new ReportDetailFragment();
        fragment.setArguments(bundle);
        // The fragment is added over the list rather than replacing it. The commit allows state
        // loss, so it does not throw when state was already saved, and the zero pop animations
        // mean none play on back.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(AppUtils.getEnterAnimation(context), AppUtils.getExitAnimation(context), 0, 0)
                .add(R.id.report_all_frame, fragment, "ReportDetailFragment")
                .commitAllowingStateLoss();
    }

    // The screen the helper works for.
    public Object owner;

    /**
     * Opens the report entry on its own screen in container (of the activity context), coming
     * in with the animation.
     */
    public final void show(Context context, int animation, int container, ReportData entry) {
        ReportDetailFragment fragment = new ReportDetailFragment();
        android.os.Bundle arguments = new android.os.Bundle();
        // Unlike showReport, this sets only ReportAllData, so the screen starts with no report
        // JSON and no isFromServer.
        arguments.putSerializable("ReportAllData", entry);
        fragment.setArguments(arguments);
        FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager());
        transaction.k(animation, 0, 0, 0);
        transaction.f(container, fragment, "ReportDetailFragment", 1);
        transaction.e(false);
    }

    /**
     * Shows the activity's popup (the container with the id) over its screen.
     */
    public static void showPopup(Context context, int containerId) {
        // Does nothing for a context that is not an Activity, or when no view has that id.
        if (context instanceof android.app.Activity) {
            android.view.View container = ((android.app.Activity) context).findViewById(containerId);
            if (container != null) {
                container.setVisibility(android.view.View.VISIBLE);
            }
        }
    }

    /**
     * Hides the frame of the activity (context) with that id.
     */
    public static void hideFrame(Context context, int frameId) {
        // Same guards as showPopup; GONE also frees the frame's layout space.
        if (context instanceof android.app.Activity) {
            android.view.View frame = ((android.app.Activity) context).findViewById(frameId);
            if (frame != null) {
                frame.setVisibility(android.view.View.GONE);
            }
        }
    }
}
