package unnamed;

/**
 * The media item or period a playback state and its observers refer to.
 */
public interface Observer3 {
}
