package unnamed;

/**
 * A billing event the library reports as a service event (type 2).
 */
public final class ReportEvent {
}
