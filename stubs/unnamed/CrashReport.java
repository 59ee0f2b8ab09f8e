/*
 * Stand-in for Crashlytics' report with its session (CrashlyticsReportWithSessionId), which no
 * registry serves: a crash report to send.
 */
package unnamed;

public final class CrashReport {
    public final String sessionId;
    public final String payload;

    public CrashReport(String sessionId, String payload) {
        this.sessionId = sessionId;
        this.payload = payload;
    }
}
