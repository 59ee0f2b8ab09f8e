/*
 * Stores the uri loader it delegates to and its kind code; the constructor does nothing more.
 */
package unnamed;

/**
 * Loads a model as a stream through the loader the registry has for uris (uriLoader); kind 0
 * the one a ServiceFactory makes.
 */
public final class UriStreamLoader implements ResourceLoader {
    public final ResourceLoader uriLoader;
    public final byte kind;

    public UriStreamLoader(ResourceLoader uriLoader, byte kind) {
        this.uriLoader = uriLoader;
        this.kind = kind;
    }
}
