/*
 * Stand-in for Firebase Performance's PerfSession message (com.google.firebase.perf.v1), under
 * the obfuscated name the code uses: a session's id as a metric carries it.
 */
package unnamed;

public final class aa5 {
    public final String sessionId;

    public aa5(String sessionId) {
        this.sessionId = sessionId;
    }
}
