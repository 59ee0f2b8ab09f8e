/*
 * Wraps the java.util.logging Logger of a name, fetched once. That library returns one Logger per
 * name, so backends of the same name share its level and handlers.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Where a logger's statements go: the java.util.logging logger of its name.
 */
public final class LoggerBackend {
    public final String loggerName;
    public final Logger logger;

    public LoggerBackend(String loggerName) {
        this.loggerName = loggerName;
        this.logger = Logger.getLogger(loggerName);
    }

    public boolean isLoggable(Level level) {
        return logger.isLoggable(level);
    }

    public void log(LogRecord record) {
        logger.log(record);
    }
}
