/*
 * Each holder starts with its own new JsonConverter, which can be replaced.
 */
package unnamed;

/**
 * A cloud function call under way: the converter its answer is read with.
 */
public class CallHolder {
    public JsonConverter converter = new JsonConverter();
}
