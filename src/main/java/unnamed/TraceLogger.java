/*
 * Wraps the java.util.logging logger of a name; messages go out at FINEST, so they appear only
 * where that logger's level lets FINEST through.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs what a channel does, at the finest level.
 */
public final class TraceLogger {
    public final Logger logger;

    public TraceLogger(String name) {
        this.logger = Logger.getLogger(name);
    }

    public void trace(String message) {
        logger.log(Level.FINEST, message);
    }
}
