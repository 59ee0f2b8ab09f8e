package unnamed;

/**
 * The error a failed request reports.
 */
public class RequestError {
}
