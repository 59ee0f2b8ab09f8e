package unnamed;

/**
 * A set of modules made from child suppliers.
 */
public interface ModuleSet {
}
