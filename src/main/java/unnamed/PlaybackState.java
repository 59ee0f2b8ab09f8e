/*
 * Immutable snapshot of a track's playback flags and positions, validated in the constructor. The
 * with methods return this when nothing changes; otherwise they copy every field into a new
 * instance that is validated again. Equality and hashing use the track, start, position, duration
 * and the four flags.
 */
package unnamed;

public final class PlaybackState {
   public final Observer3 track;
   public final boolean isPlaying;
   public final boolean isReady;
   public final boolean isBuffering;
   public final boolean isEnded;
   public final long startPosition;
   public final long endPosition;
   public final long positionUs;
   public final long durationUs;

   public PlaybackState(Observer3 track, long startPosition, long endPosition, long positionUs, long durationUs, boolean isPlaying, boolean isReady, boolean isBuffering, boolean isEnded) {
      boolean ended = true;
      // Ended and buffering each require ready; e.g. isEnded true with isReady false is rejected
      // by Checks.checkArgument.
      Checks.checkArgument(!isEnded || isReady);
      Checks.checkArgument(!isBuffering || isReady);
      boolean valid;
      // isPlaying is accepted only when ready, buffering and ended are all false.
      if (!isPlaying || !isReady && !isBuffering && !isEnded) {
         valid = true;
      } else {
         valid = false;
      }

      Checks.checkArgument(valid);
      this.track = track;
      this.startPosition = startPosition;
      this.endPosition = endPosition;
      this.positionUs = positionUs;
      this.durationUs = durationUs;
      this.isPlaying = isPlaying;
      this.isReady = isReady;
      this.isBuffering = isBuffering;
      // The net effect is that isEnded is stored unchanged.
      if (!isEnded) {
         ended = false;
      }

      this.isEnded = ended;
   }

   /**
    * Returns the same instance when the position is unchanged, so an unchanged position allocates
    * nothing.
    */
   public final PlaybackState withPosition(long position) {
      PlaybackState state;
      if (position == this.positionUs) {
         state = this;
      } else {
         Observer3 track = this.track;
         long start = this.startPosition;
         long end = this.endPosition;
         long duration = this.durationUs;
         boolean playing = this.isPlaying;
         boolean ready = this.isReady;
         boolean buffering = this.isBuffering;
         boolean ended = this.isEnded;
         state = new PlaybackState(track, start, end, position, duration, playing, ready, buffering, ended);
      }

      return state;
   }

   /**
    * A change to either end of the window builds a new state, which goes through the constructor
    * checks again.
    */
   public final PlaybackState withWindow(long start, long end) {
      PlaybackState state;
      if (start == this.startPosition && end == this.endPosition) {
         state = this;
      } else {
         Observer3 track = this.track;
         long position = this.positionUs;
         long duration = this.durationUs;
         boolean playing = this.isPlaying;
         boolean ready = this.isReady;
         boolean buffering = this.isBuffering;
         boolean ended = this.isEnded;
         state = new PlaybackState(track, start, end, position, duration, playing, ready, buffering, ended);
      }

      return state;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      boolean same = true;
      if (this == other) {
         equal = same;
      } else if (other != null && PlaybackState.class == other.getClass()) {
         PlaybackState state = (PlaybackState)other;
         // endPosition is not compared, so states that differ only there are equal.
         if (this.startPosition != state.startPosition || this.positionUs != state.positionUs || this.durationUs != state.durationUs || this.isPlaying != state.isPlaying || this.isReady != state.isReady || this.isBuffering != state.isBuffering || this.isEnded != state.isEnded || !this.track.equals(state.track)) {
            equal = false;
         }
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      // Long fields are narrowed to int before mixing, so only their low 32 bits affect the hash.
      return (((((((this.track.hashCode() + 527) * 31 + (int)this.startPosition) * 31 + (int)this.positionUs) * 31 + (int)this.durationUs) * 31 + (this.isPlaying ? 1 : 0)) * 31 + (this.isReady ? 1 : 0)) * 31 + (this.isBuffering ? 1 : 0)) * 31 + (this.isEnded ? 1 : 0);
   }
}
