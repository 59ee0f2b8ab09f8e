package unnamed;

import java.util.Locale;

/**
 * Holds only NONE, which is zero. Loading the class also builds two locales.
 */
public abstract class PseudoLocaleConstants {
  public static final int NONE = 0x0000;

  static {
    // Pseudo-locales are constructed but not kept
    new Locale("en", "XA");
    new Locale("ar", "XB");
  }
}
