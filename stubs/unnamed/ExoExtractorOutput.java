// Stand-in for ExoPlayer (obfuscated in the code; not in the build): ExtractorOutput.
package unnamed;

public interface ExoExtractorOutput {
}
