package unnamed;

/**
 * The callback of a container load, bound to its loader.
 */
public class ContainerCallback {
    public Object loader;

    public ContainerCallback(Object loader) {
        this.loader = loader;
    }
}
