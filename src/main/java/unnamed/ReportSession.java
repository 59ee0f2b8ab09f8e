package unnamed;

/**
 * A report's sending: the report screen's session with the server.
 */
public interface ReportSession {
}
