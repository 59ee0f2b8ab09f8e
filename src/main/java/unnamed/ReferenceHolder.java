/*
 * Holds one mutable RefTarget reference, initially null.
 */
package unnamed;

public final class ReferenceHolder {
   public RefTarget ref;
}
