// Stand-in for ExoPlayer (obfuscated in the code; not in the build): TimestampAdjuster.
package unnamed;

public class ExoTimestampAdjuster {
}
