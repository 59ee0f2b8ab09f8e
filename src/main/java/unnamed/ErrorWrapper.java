/*
 * BaseWrapper subclass that adds nothing and only passes its delegate to the parent constructor.
 */
package unnamed;

public final class ErrorWrapper extends BaseWrapper {
   public ErrorWrapper(WrapperDelegate delegate) {
      super(delegate);
   }
}
