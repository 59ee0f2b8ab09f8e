/*
 * Stand-in for Firebase Performance's PerfSession (com.google.firebase.perf.session), with the
 * obfuscated member names the code uses: a session a trace ran in; b turns sessions into their messages
 * (null for none).
 */
package unnamed;

import java.util.List;

public final class PerfSessionInfo {
    public final String id;

    public PerfSessionInfo(String id) {
        this.id = id;
    }

    public static PerfSessionMessage[] b(List sessions) {
        // Messages keep the list's order, where Firebase Performance's buildAndSort moves the
        // first verbose session to the front.
        if (sessions.isEmpty()) {
            return null;
        }
        PerfSessionMessage[] messages = new PerfSessionMessage[sessions.size()];
        for (int i = 0; i < messages.length; i++) {
            messages[i] = new PerfSessionMessage(((PerfSessionInfo) sessions.get(i)).id);
        }
        return messages;
    }
}
