/*
 * Holds a stored key's type url, value, material type, prefix type and id. The constructor is
 * private, so every instance comes through create. create checks that the id is present exactly
 * when the prefix type is not RAW.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * A key as a keyset stores it: type url, serialized value, material type, output prefix type
 * and the id the key requires (none for RAW keys, always one for the others).
 */
public final class KeyParams {
    public final String typeUrl;
    public final KeyMaterial value;
    public final KeyFormat keyMaterialType;
    public final KeyTemplateEnum outputPrefixType;
    public final Integer idRequirement;

    private KeyParams(String typeUrl, KeyMaterial value, KeyFormat keyMaterialType, KeyTemplateEnum outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyMaterialType = keyMaterialType;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }

    public static KeyParams create(String typeUrl, KeyMaterial value, KeyFormat keyMaterialType, KeyTemplateEnum outputPrefixType, Integer idRequirement) throws GeneralSecurityException {
        // RAW with id 42 is rejected, as is TINK or LEGACY with a null id; TINK with 42 or RAW
        // with null passes.
        if (outputPrefixType == KeyTemplateEnum.RAW) {
            if (idRequirement != null) {
                throw new GeneralSecurityException("Keys with output prefix type raw should not have an id requirement.");
            }
        } else if (idRequirement == null) {
            throw new GeneralSecurityException("Keys with output prefix type different from raw should have an id requirement.");
        }
        // Fields other than prefix type and id are taken as given, unchecked.
        return new KeyParams(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement);
    }
}
