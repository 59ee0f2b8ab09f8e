/*
 * Holds one report's fields for the report list, and maps a server status string to a colour and a
 * title resource. getStatusTitle derives its answer from getStatusColor, so the two always group
 * statuses the same way. The class is Serializable so a ReportData can travel in a fragment's
 * arguments Bundle, where ReportTypeHelper puts it under "ReportAllData".
 */
package unnamed;

import com.norvotix.indonesian.R;

import java.io.Serializable;

/**
 * One report of a content mistake as the report list shows it: its id on the server, the content
 * it is about (project: "alphabet", "words", "sentences"), what was reported (value) and where
 * its review stands (status).
 */
public final class ReportData implements Serializable {
    public final int reportId;
    public final String project;
    public final String value;
    public final String status;

    public ReportData(int reportId, String project, String value, String status) {
        this.reportId = reportId;
        this.project = project;
        this.value = value;
        this.status = status;
    }

    // The report's items, when the list answer carries them (KeysetHandler's report request).
    public ReportItems items;

    /**
     * The four-field constructor leaves items null, so code reading items must allow for a report
     * without them.
     */
    public ReportData(int reportId, String project, String value, ReportItems items, String status) {
        this(reportId, project, value, status);
        this.items = items;
    }

    /**
     * The colour that shows a status: reviewed (rejected or approved), in review (received or in
     * progress), fixed (completed), else sent.
     */
    public static int getStatusColor(String status) {
        // A null status is switched as the empty string, because a switch on a null String throws
        // NullPointerException; it falls to the default sent colour along with any status not
        // listed here.
        switch (status == null ? "" : status) {
            case "GPT_REJECTED":
            case "REJECTED":
            case "APPROVED":
                return R.color.rep_status_reviewed;
            case "IN_PROGRESS":
            case "RECEIVED":
                return R.color.rep_status_review;
            case "COMPLETED":
                return R.color.rep_status_fixed;
            default:
                return R.color.rep_status_sent;
        }
    }

    /**
     * The name of a status, grouped as its colour.
     */
    public static int getStatusTitle(String status) {
        // Comparing colours keeps a single grouping: for example "RECEIVED" gives
        // rep_status_review and so rep_det_stat_2, and a status added to getStatusColor gets a
        // title with no change here.
        int color = getStatusColor(status);
        if (color == R.color.rep_status_reviewed) {
            return R.string.rep_det_stat_3;
        }
        if (color == R.color.rep_status_review) {
            return R.string.rep_det_stat_2;
        }
        if (color == R.color.rep_status_fixed) {
            return R.string.rep_det_stat_4;
        }
        return R.string.rep_det_stat_1;
    }
}
