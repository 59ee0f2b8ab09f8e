/*
 * One keyset entry holding key data, status, key id and prefix type, read from protobuf bytes by
 * parseFrom or set through the static setters. Status and prefix type are stored two above their
 * wire numbers, matching the KeyState and KeyTemplateEnum codes. The key data is parsed from its
 * nested bytes by KeyInfo.parseFrom.
 */
package unnamed;

/**
 * One key of a keyset: its data, status (3 enabled, 4 disabled, 5 destroyed), id and output
 * prefix type.
 */
public final class KeyProto extends GeneratedMessage2 {
    private static final KeyProto DEFAULT_INSTANCE = new KeyProto();
    private KeyInfo keyData;
    /**
     * 2 means no status was read; KeyState.of maps it to null.
     */
    private int status = 2;
    private int keyId;
    private int outputPrefixType = KeyTemplateEnum.UNKNOWN_PREFIX.code;

    public static ObserverBase newBuilder() {
        return new WrapperObserver(DEFAULT_INSTANCE);
    }

    static KeyProto parseFrom(byte[] bytes) throws ProtoParseException {
        KeyProto key = new KeyProto();
        WireReader reader = new WireReader(bytes);
        for (int field = reader.next(); field != 0; field = reader.next()) {
            if (field == 1) {
                // Field 1 holds a nested message, so its bytes go to KeyInfo's own parser.
                key.keyData = KeyInfo.parseFrom(reader.readBytes());
            } else if (field == 2) {
                key.status = (int) reader.readVarint() + 2;
            } else if (field == 3) {
                // The id is taken as a varint cast to int, so values above Integer.MAX_VALUE wrap
                // to negative; 4294967295 becomes -1.
                key.keyId = (int) reader.readVarint();
            } else if (field == 4) {
                key.outputPrefixType = (int) reader.readVarint() + 2;
            } else {
                reader.skip();
            }
        }
        return key;
    }

    public static void setKeyData(KeyProto key, KeyInfo keyData) {
        key.keyData = keyData;
    }

    public static void setStatus(KeyProto key, int status) {
        key.status = status;
    }

    public static void setKeyId(KeyProto key, int keyId) {
        key.keyId = keyId;
    }

    public static void setOutputPrefixType(KeyProto key, int outputPrefixType) {
        key.outputPrefixType = outputPrefixType;
    }

    public KeyInfo getKeyData() {
        // When no key data was read or set, the method returns what KeyInfo's builder builds
        // instead of null.
        return keyData != null ? keyData : (KeyInfo) KeyInfo.newBuilder().build();
    }

    public int getStatus() {
        return status;
    }

    public int getKeyId() {
        return keyId;
    }

    public int getOutputPrefixType() {
        return outputPrefixType;
    }
}
