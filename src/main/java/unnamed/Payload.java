package unnamed;

/**
 * The result a decode fills (JsonDecoder kind 9).
 */
public interface Payload {
    /**
     * The message encoded (a queued upload batch, a stored event).
     */
    byte[] toByteArray();
}
