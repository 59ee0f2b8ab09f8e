package unnamed;

/**
 * Where a SourceLoader takes its data from.
 */
public interface LoaderSource {
}
