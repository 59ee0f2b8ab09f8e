/*
 * A SegmentPath whose create returns a DocPath, so paths made through it keep this type; toString
 * turns segments ["a", "b"] into a/b.
 */
package unnamed;

import java.util.List;

/**
 * The path of a document or collection: segments separated by '/'.
 */
public final class DocPath extends SegmentPath {
    public DocPath(List<String> segments) {
        super(segments);
    }

    @Override
    public SegmentPath create(List<String> segments) {
        return new DocPath(segments);
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
