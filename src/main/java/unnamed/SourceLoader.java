/*
 * Holds the source and a kind byte, both fixed at construction.
 */
package unnamed;

/**
 * Loads resources from a LoaderSource; kind picks the sort of source.
 */
public final class SourceLoader implements ResourceLoader {
    public final LoaderSource source;
    public final byte kind;

    public SourceLoader(LoaderSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }
}
