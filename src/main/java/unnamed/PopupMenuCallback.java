/*
 * Callback that receives the ReportData entry whose popup menu should open.
 */
package unnamed;

/**
 * Asked to show the menu of a report.
 */
public interface PopupMenuCallback {
    void showPopupMenu(ReportData entry);
}
