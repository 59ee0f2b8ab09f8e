/*
 * A SegmentPath whose create returns a DataPath, so any path the base class builds through create
 * keeps this type. It renders its segments slash-separated as a path string and dot-separated in
 * toString.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The path of a value inside stored data (a field path); EMPTY_PATH is the root.
 */
public final class DataPath extends SegmentPath {
    public static final DataPath EMPTY_PATH = new DataPath(Collections.<String>emptyList());

    public DataPath(List<String> segments) {
        super(segments);
    }

    @Override
    public SegmentPath create(List<String> segments) {
        return new DataPath(segments);
    }

    /**
     * "/a/b" for segments a, b; "/" for the root.
     */
    public String asPathString() {
        return "/" + String.join("/", segments);
    }

    @Override
    public String toString() {
        // Dot-joined, so segments a and b read "a.b".
        return String.join(".", segments);
    }
}
