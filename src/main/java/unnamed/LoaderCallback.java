package unnamed;

/**
 * One class for several loader callbacks; kind picks the role. RegistryLoaderCallback is the load
 * of the user's progress.
 */
public class LoaderCallback {
    public final byte kind;

    public LoaderCallback(byte kind) {
        this.kind = kind;
    }
}
