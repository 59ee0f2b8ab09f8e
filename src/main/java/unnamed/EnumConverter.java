/*
 * Maps stored integer codes to KeyFormat and KeyTemplateEnum values by scanning each enum's
 * constants for a matching code. The reverse direction reads the constant's code field.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Between the stored numbers of a key's material and prefix types and their enums.
 */
public final class EnumConverter {
    private EnumConverter() {
    }

    public static KeyFormat toKeyMaterialType(int code) throws GeneralSecurityException {
        for (KeyFormat format : KeyFormat.values()) {
            if (format.code == code) {
                return format;
            }
        }
        // An unmatched code throws GeneralSecurityException instead of returning null, so callers
        // never receive a missing type. If two constants shared a code, the first one declared
        // would win.
        throw new GeneralSecurityException("Unknown key material type " + code);
    }

    public static int fromKeyMaterialType(KeyFormat format) {
        return format.code;
    }

    public static KeyTemplateEnum toOutputPrefixType(int code) throws GeneralSecurityException {
        for (KeyTemplateEnum type : KeyTemplateEnum.values()) {
            if (type.code == code) {
                return type;
            }
        }
        throw new GeneralSecurityException("Unknown output prefix type " + code);
    }

    public static int fromOutputPrefixType(KeyTemplateEnum type) {
        return type.code;
    }
}
