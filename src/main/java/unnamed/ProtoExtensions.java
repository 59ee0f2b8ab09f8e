/*
 * Marks that no extensions apply to a parse.
 */
package unnamed;

/**
 * The extensions a message parse may meet; keyset messages have none.
 */
public final class ProtoExtensions {
    public static final ProtoExtensions EMPTY = new ProtoExtensions();

    /**
     * Private, so EMPTY is the only instance.
     */
    private ProtoExtensions() {
    }
}
