/*
 * One link of a description chain, holding an optional name and a value.
 */
package unnamed;

/**
 * A value of a DescriptionBuilder, in a chain; kind 4 is a value without a name.
 */
public final class DescriptionEntry {
    public final byte kind;
    /**
     * Null leaves the "name=" prefix out when the chain is rendered.
     */
    public String name;
    public Object value;
    public DescriptionEntry next;

    public DescriptionEntry(byte kind) {
        this.kind = kind;
    }
}
