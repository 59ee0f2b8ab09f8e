/*
 * Holds one shared UTF-8 Charset constant for the application.
 */
package unnamed;

import java.nio.charset.Charset;

/**
 * Application-specific charset constants.
 */
public abstract class CharsetConstants {
  public static final Charset UTF_8 = Charset.forName("UTF-8");
}
