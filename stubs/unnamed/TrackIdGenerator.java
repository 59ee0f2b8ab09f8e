// Stand-in for ExoPlayer (obfuscated in the code; not in the build): TsPayloadReader.TrackIdGenerator.
package unnamed;

public class TrackIdGenerator {
}
