package unnamed;

/**
 * The result a decode fills (JsonDecoder kind 9).
 */
public interface Payload {
}
