/*
 * Stand-in for Firebase Performance's PerfSession (com.google.firebase.perf.session), under the
 * obfuscated name the code uses: a session a trace ran in; b turns sessions into their messages
 * (null for none).
 */
package unnamed;

import java.util.List;

public final class ba5 {
    public final String id;

    public ba5(String id) {
        this.id = id;
    }

    public static aa5[] b(List sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        aa5[] messages = new aa5[sessions.size()];
        for (int i = 0; i < messages.length; i++) {
            messages[i] = new aa5(((ba5) sessions.get(i)).id);
        }
        return messages;
    }
}
