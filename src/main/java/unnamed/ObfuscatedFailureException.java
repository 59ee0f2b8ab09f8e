/*
 * Checked exception that carries a message, a cause and a small numeric code.
 */
package unnamed;

public final class ObfuscatedFailureException extends Exception {
   public final byte code;

   public ObfuscatedFailureException(String message, int code, Throwable cause) {
      super(message, cause);
      // Only the low 8 bits of code are kept; e.g. 300 becomes 44.
      this.code = (byte)code;
   }
}
