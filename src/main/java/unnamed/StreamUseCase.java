/*
 * Immutable box around one long whose equality, hash and string form depend on that value alone. A
 * static helper compares two raw longs.
 */
package unnamed;

public final class StreamUseCase {
  public final long value;

   public StreamUseCase(long value) {
      this.value = value;
   }

   /**
    * Compares two raw longs with ==, which gives the same answer that equals gives for two boxes
    * holding them.
    */
   public static final boolean valuesEqual(long first, long second) {
      boolean equal;
      if (first == second) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof StreamUseCase) {
         if (this.value == ((StreamUseCase) other).value) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return "StreamUseCase(value=" + this.value + ")";
   }
}
