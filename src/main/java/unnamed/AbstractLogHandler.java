package unnamed;

import java.util.logging.Level;

/**
 * Every method has a default (no output, default config, no-op ticker), so a subclass overrides
 * only what it uses.
 */
public abstract class AbstractLogHandler {

    /**
     * Does nothing by default; subclasses write the logged {@code message}.
     */
    public void log(String message, Level level, boolean forceFlush) {
    }

    /**
     * Returns configuration that will be used by this log handler.
     */
    public LogConfig getConfig() {
        return LogConfig.DEFAULT;
    }

    /**
     * Returns the {@link TimingSource} used by this log handler.
     */
    public TimingSource getTicker() {
        return NoopSink.INSTANCE;
    }
}
