/*
 * Collects a cause and a call site through the chained LogApi calls. log then builds a
 * java.util.logging record from them and hands it to the ChainLogger's backend.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * A log statement of a level that the logger's backend logs: the cause and the calling site are
 * added to the record, then the message, its {0}-style arguments filled in, goes to the backend.
 */
public final class LoggingContext implements LogApi {
    public final ChainLogger logger;
    public final Level level;
    public Throwable cause;
    public StackTraceElement site;

    public LoggingContext(ChainLogger logger, Level level) {
        this.logger = logger;
        this.level = level;
    }

    @Override
    public LogApi withCause(Throwable cause) {
        this.cause = cause;
        return this;
    }

    /**
     * The site is the first caller outside the logging classes.
     */
    @Override
    public LogApi withSite() {
        // Frame 0 is this method, so frames of LoggingContext and ChainLogger are skipped; if
        // every frame is one of them, site stays null.
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String name = element.getClassName();
            if (!name.equals(LoggingContext.class.getName()) && !name.equals(ChainLogger.class.getName())) {
                site = element;
                break;
            }
        }
        return this;
    }

    @Override
    public void log(String message, Object[] args) {
        LoggerBackend backend = (LoggerBackend) logger.backend;
        // MessageFormat runs only with arguments: "Got {0} items" with [3] gives "Got 3 items",
        // while a message without arguments keeps its braces and quotes as written.
        LogRecord record = new LogRecord(level, args == null || args.length == 0 ? message : MessageFormat.format(message, args));
        record.setLoggerName(backend.loggerName);
        // Null unless withCause was called, which leaves the record without a throwable.
        record.setThrown(cause);
        if (site != null) {
            record.setSourceClassName(site.getClassName());
            record.setSourceMethodName(site.getMethodName());
        }
        backend.log(record);
    }
}
