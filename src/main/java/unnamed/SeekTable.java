package unnamed;

/**
 * Where a media stream can be sought to (the seek points an extractor found).
 */
public interface SeekTable {
}
