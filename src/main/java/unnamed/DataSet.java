package unnamed;

/**
 * A set of decoded rows (JsonDecoder kind 9).
 */
public interface DataSet {
}
