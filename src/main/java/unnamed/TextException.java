/*
 * Abstract checked exception that keeps its message as a string, or null when none is given.
 */
package unnamed;

public abstract class TextException extends Exception {
   public static final int DEFAULT_CODE;

   public TextException(CharSequence message, String reason) {
      super(message == null ? null : message.toString());
   }

   static {
      DEFAULT_CODE = 0;
   }
}
