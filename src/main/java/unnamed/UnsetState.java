/*
 * Singleton with a private constructor that passes -1 to StoreState; compare it with INSTANCE by
 * identity.
 */
package unnamed;

/**
 * The cache before anything was read.
 */
public final class UnsetState extends StoreState {
    public static final UnsetState INSTANCE = new UnsetState();

    private UnsetState() {
        super(-1);
    }
}
