package unnamed;

/**
 * A media extractor made by an extension (TaggedPayload's extension loader): the type its
 * constructors give.
 */
public interface Extractor {
}
