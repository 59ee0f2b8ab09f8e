/*
 * Builds a text summary of a keyset. The constructor reads the primary id, then renders one text
 * block per key in the keyset's order. toString prints the primary id line followed by those
 * blocks unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What a keyset shows without its key material: the primary id and, per key, type url, status,
 * id and output prefix type.
 */
public final class KeysetInfo extends GeneratedMessage2 {
    public final int primaryKeyId;
    public final List<String> keyInfo = new ArrayList<>();

    public KeysetInfo(KeysetProto keyset) {
        primaryKeyId = keyset.getPrimaryKeyId();
        for (KeyProto key : keyset.getKeyList()) {
            KeyState state = KeyState.of(key.getStatus());
            String prefix;
            try {
                // If the stored output prefix value cannot be converted to a named type, the raw
                // number is printed instead, so one odd key does not stop the whole summary.
                prefix = EnumConverter.toOutputPrefixType(key.getOutputPrefixType()).name();
            } catch (java.security.GeneralSecurityException e) {
                prefix = String.valueOf(key.getOutputPrefixType());
            }
            // A status that KeyState cannot name shows as UNKNOWN_STATUS. Only the key data's type
            // url is printed, never its material.
            keyInfo.add("key_info {\n  type_url: \"" + key.getKeyData().getTypeUrl() + "\"\n  status: "
                    + (state != null ? state : "UNKNOWN_STATUS") + "\n  key_id: " + key.getKeyId()
                    + "\n  output_prefix_type: " + prefix + "\n}\n");
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("primary_key_id: ").append(primaryKeyId).append('\n');
        for (String info : keyInfo) {
            sb.append(info);
        }
        return sb.toString();
    }
}
