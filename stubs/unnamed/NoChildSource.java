/*
 * Stand-in for the Realtime Database's "no complete child source" (kind 21), which no registry
 * serves: it knows no child.
 */
package unnamed;

public final class NoChildSource {
    public final byte kind;

    public NoChildSource(byte kind) {
        this.kind = kind;
    }
}
