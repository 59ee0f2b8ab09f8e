/*
 * A path of string segments whose derived paths never touch this one's list. parentPath and append
 * copy the segments and build the result through the subclass's create, so the result keeps the
 * concrete kind. Equality and hashing depend on the segment list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A path made of segments (a document path, a field path).
 */
public abstract class SegmentPath {
    public final List<String> segments;

    public SegmentPath(List<String> segments) {
        this.segments = segments;
    }

    /**
     * A path of the same kind over the given segments.
     */
    public abstract SegmentPath create(List<String> segments);

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    public String lastSegment() {
        // Throws on an empty path, because index -1 is out of range.
        return segments.get(segments.size() - 1);
    }

    public SegmentPath parentPath() {
        // The max keeps an empty path's parent empty instead of failing: [a, b] gives [a], and []
        // gives [].
        return create(new ArrayList<>(segments.subList(0, Math.max(0, segments.size() - 1))));
    }

    public SegmentPath append(String segment) {
        ArrayList<String> longer = new ArrayList<>(segments);
        longer.addAll(Arrays.asList(segment));
        return create(longer);
    }

    @Override
    public boolean equals(Object other) {
        // Requires exactly the same class, so two different subclasses with equal segments are
        // unequal. hashCode uses the segments alone, which stays consistent with this.
        return other != null && other.getClass() == getClass() && ((SegmentPath) other).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
