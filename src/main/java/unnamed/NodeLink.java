package unnamed;

/**
 * A link between list nodes.
 */
public interface NodeLink {
}
