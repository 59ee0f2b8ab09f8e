/*
 * validate throws IllegalArgumentException for null or for anything other than two or three
 * lower-case ASCII letters; otherwise it returns the code.
 */
package unnamed;

import java.util.Locale;

/**
 * Checks language codes of the translation models (two or three lower-case letters).
 */
public final class LanguageCodes {
    private LanguageCodes() {
    }

    public static String validate(String code) {
        if (code == null || !code.matches("[a-z]{2,3}")) {
            throw new IllegalArgumentException("Invalid language code: " + code);
        }
        return code.toLowerCase(Locale.ROOT);
    }
}
