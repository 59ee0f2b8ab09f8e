/*
 * Mutable entry record whose natural order is ascending sortKey; no other field affects
 * comparison.
 */
package unnamed;

public final class SortableEntry implements Comparable {
   public long byteCount;
   public EntryCursor cursor;
   public EntrySource source;
   public long sortKey;
   public int priority;
   public int retryCount;
   public EntryListener listener;
   public FragmentHolder target;
   public EntryTag bodyTag;
   public EntryTag footerTag;
   public EntryTag headerTag;

   @Override
   public final int compareTo(Object other) {
      // The explicit three-way comparison stays correct even at the long extremes, where
      // subtracting could overflow; e.g. keys 5 and 9 give -1. A non-SortableEntry argument throws
      // ClassCastException.
      long otherKey = ((SortableEntry)other).sortKey;
      long ownKey = this.sortKey;
      int result;
      if (ownKey < otherKey) {
         result = -1;
      } else if (ownKey == otherKey) {
         result = 0;
      } else {
         result = 1;
      }

      return result;
   }
}
