package unnamed;

/**
 * Gives the configuration of a list's view type.
 */
public interface ViewTypeResolver {
    ViewTypeConfig resolve(int viewType);
}
