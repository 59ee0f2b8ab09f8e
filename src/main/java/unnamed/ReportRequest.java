/*
 * Holds only the screen that sent the request; it is null until it is set.
 */
package unnamed;

/**
 * A request a report screen sent (fragment: the screen).
 */
public class ReportRequest {
    public BaseReportFragment fragment;
}
