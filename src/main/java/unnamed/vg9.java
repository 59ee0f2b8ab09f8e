package unnamed;

/**
 * A delegate over a base; a wrapper can be built from it.
 */
public abstract class vg9 implements WrapSource {
    public final nh9 base;

    public vg9(nh9 base) {
        this.base = base;
    }
}
