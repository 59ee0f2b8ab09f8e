// Stand-in for ExoPlayer's TrackGroup (obfuscated name).
package unnamed;

public class pv5 {
}
