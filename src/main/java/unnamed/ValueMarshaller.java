/*
 * Holds only the kind code that chooses which values it converts.
 */
package unnamed;

/**
 * Turns metadata values to and from their wire form; kind picks which values it handles.
 */
public final class ValueMarshaller {
    public final byte kind;

    public ValueMarshaller(byte kind) {
        this.kind = kind;
    }
}
