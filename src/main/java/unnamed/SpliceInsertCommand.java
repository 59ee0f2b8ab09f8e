/*
 * Immutable value holding an SCTE-35 splice insert command: the program splice time, the playback
 * position and the list of splices, with a readable toString.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Represents a splice insert command.
 */
public final class SpliceInsertCommand extends SpliceCommand {

  public final long programSplicePts;

  public final long playbackPositionUs;

  public final List splices;

  public SpliceInsertCommand(long programSplicePts, long playbackPositionUs, List splices) {
    this.programSplicePts = programSplicePts;
    this.playbackPositionUs = playbackPositionUs;
    // The list is wrapped read-only, but later changes to the caller's list still show through it.
    this.splices = Collections.unmodifiableList(splices);
  }

  @Override
  public final String toString() {
    return AnimUtils.appendAndBuild(new StringBuilder("SCTE-35 SpliceInsertCommand { programSplicePts=").append(programSplicePts)
        .append(", programSplicePlaybackPositionUs= "), playbackPositionUs, " }");
  }
}
