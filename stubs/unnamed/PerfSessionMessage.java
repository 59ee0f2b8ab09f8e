/*
 * Stand-in for Firebase Performance's PerfSession message (com.google.firebase.perf.v1), with
 * the obfuscated member names the code uses: a session's id as a metric carries it.
 */
package unnamed;

public final class PerfSessionMessage {
    public final String sessionId;

    public PerfSessionMessage(String sessionId) {
        this.sessionId = sessionId;
    }
}
