package unnamed;

/**
 * A record-type event of the billing log.
 */
public final class RecordEvent {
}
