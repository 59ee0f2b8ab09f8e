/*
 * Wraps one Target so that two wrappers are equal when Intrinsics.areEqual finds their targets
 * equal. Hashing and the string form both go through the target.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TargetWrapper extends BaseWrapper {
  public final Target target;

   public TargetWrapper(Target target) {
      super();
      this.target = target;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TargetWrapper)) {
         return false;
      } else {
         TargetWrapper wrapper = (TargetWrapper) other;
         return Intrinsics.areEqual(this.target, wrapper.target);
      }
   }

   @Override
   public final int hashCode() {
      // Calls target.hashCode directly, so a null target throws here, whereas equals accepts null
      // targets.
      return this.target.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TargetWrapper(target=");
      builder.append(this.target);
      builder.append(")");
      return builder.toString();
   }
}
