/*
 * Renders the reader's position as a path that starts at $. An array-kind descriptor adds [index],
 * any other descriptor adds .name for the element being read, and a map key adds ['key'].
 */
package unnamed;

import java.util.Arrays;

/**
 * Where the reader is in the JSON input: per open structure its descriptor (or a map key) and the
 * index of the element being read (-1 none yet, -2 the slot holds a map key).
 */
public final class JsonPathStack {
    /**
     * Holds room for 8 levels; top stays -1 while no structure is open.
     */
    public Object[] entries = new Object[8];
    public int[] indices = new int[8];
    public int top = -1;

    public JsonPathStack() {
        // Every slot starts at -1, meaning no element has been read yet.
        Arrays.fill(indices, -1);
    }

    public String getPath() {
        StringBuilder path = new StringBuilder("$");
        for (int i = 0; i <= top; i++) {
            Object entry = entries[i];
            int index = indices[i];
            if (entry instanceof DecodeOptions) {
                DecodeOptions options = (DecodeOptions) entry;
                // Kind 1 is treated as a list, whose index shows as [index] once it has been set.
                if (options.getKind() == 1) {
                    if (index != -1) {
                        path.append('[').append(index).append(']');
                    }
                } else if (index >= 0) {
                    // Only indexes of 0 and above name an element, so -1 and -2 add nothing to the
                    // path.
                    path.append('.').append(options.getElementName(index));
                }
            } else if (entry != EmptyMarker.VALUE) {
                path.append("['").append(entry).append("']");
            }
        }
        return path.toString();
    }

    @Override
    public String toString() {
        return getPath();
    }
}
