package unnamed;

/**
 * A message that a MessageBuilder changes.
 */
public abstract class BaseMessage {
}
