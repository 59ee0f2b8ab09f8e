package unnamed;

/**
 * Base of the sinks; a sink is also the timing source a log handler hands out.
 */
public abstract class SinkBase implements TimingSource {
}
