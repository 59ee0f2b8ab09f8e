package unnamed;

/**
 * A logger whose statements are built as a chain (LogApi: withCause, withSite, log). A level its
 * backend does not log gets NO_OP, which drops the statement.
 */
public final class ChainLogger {
    /**
     * Every chain call on NO_OP returns the same instance, and log does nothing. A statement at a
     * disabled level therefore allocates nothing and formats nothing.
     */
    public static final LogApi NO_OP = new LogApi() {
        @Override
        public LogApi withCause(Throwable cause) {
            return this;
        }

        @Override
        public LogApi withSite() {
            return this;
        }

        @Override
        public void log(String message, Object[] args) {
        }
    };

    /**
     * The field is typed Object even though the constructor takes a LoggerBackend, so reading it
     * back needs a cast.
     */
    public final Object backend;

    public ChainLogger(LoggerBackend backend) {
        this.backend = backend;
    }
}
