package unnamed;

/**
 * A source of time that a log handler reads.
 */
public interface TimingSource {
}
