package unnamed;

/**
 * A model built for one request.
 */
public interface RequestModel {
}
