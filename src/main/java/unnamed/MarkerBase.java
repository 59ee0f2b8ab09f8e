package unnamed;

/**
 * Base marker type.
 */
public interface MarkerBase {
}
