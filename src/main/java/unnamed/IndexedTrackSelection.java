/*
 * Pairs a track group with a frozen copy of the selected track indices, which are checked to lie
 * in range; equality and hashing use both fields.
 */
package unnamed;

import java.util.Collections;

public final class IndexedTrackSelection {
   public final MediaTrackGroup trackGroup;
   public final FrozenList trackIndices;

   static {
      Disposables.toKey(0);
      Disposables.toKey(1);
   }

   public IndexedTrackSelection(MediaTrackGroup trackGroup, IndexList indices) {
      // Every index must lie in [0, trackGroup.length): a length of 3 accepts [0, 2] but rejects
      // [3] or [-1], and an empty list skips the check.
      if (!indices.isEmpty() && ((Integer)Collections.min(indices) < 0 || (Integer)Collections.max(indices) >= trackGroup.length)) {
         throw new IndexOutOfBoundsException();
      } else {
         this.trackGroup = trackGroup;
         this.trackIndices = FrozenList.copyOf(indices);
      }
   }

   @Override
   public boolean equals(Object obj) {
      if (this != obj) {
         IndexedTrackSelection other;
         label34: {
            if (obj != null && IndexedTrackSelection.class == obj.getClass()) {
               other = (IndexedTrackSelection)obj;
               if (this.trackGroup.equals(other.trackGroup) && this.trackIndices.equals(other.trackIndices)) {
                  break label34;
               }
            }

            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Combines the same two fields that equals compares, so equal selections always hash alike.
      return this.trackIndices.hashCode() * 31 + this.trackGroup.hashCode();
   }
}
