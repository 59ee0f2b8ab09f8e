// Stand-in for ExoPlayer's TrackGroup (obfuscated members).
package unnamed;

public class ExoTrackGroup {
}
