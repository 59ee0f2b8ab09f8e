/*
 * Pairs a type code with raw text data, which ChildWrapper later parses as JSON.
 */
package unnamed;

/**
 * An entry of a list of children: its type (1 the one TaggedHolder.convertItems wraps) and its
 * data as text.
 */
public class ChildEntry {
    public final int type;
    public final String data;

    public ChildEntry(int type, String data) {
        this.type = type;
        this.data = data;
    }
}
