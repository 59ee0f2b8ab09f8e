/*
 * One shared logger named ClientCall; the class has no instances.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * The log of client calls.
 */
public final class CallLogging {
    public static final Logger logger = Logger.getLogger("ClientCall");

    private CallLogging() {
    }
}
