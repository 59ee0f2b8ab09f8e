/*
 * Each constant fixes its opening and closing character; OBJ and MAP both use braces, and LIST and
 * POLY_OBJ both use brackets.
 */
package unnamed;

/**
 * How a JSON structure is read, with the characters that open and close it.
 */
public enum WriteMode {
    OBJ('{', '}'),
    LIST('[', ']'),
    MAP('{', '}'),
    POLY_OBJ('[', ']');

    public final char begin;
    public final char end;

    WriteMode(char begin, char end) {
        this.begin = begin;
        this.end = end;
    }
}
