/*
 * Holds a key's type url, serialized value and stored material type, read from protobuf bytes by
 * parseFrom or filled through the static setters. Fields start at their empty defaults. The
 * material type is kept as the KeyFormat code, two above the wire number.
 */
package unnamed;

/**
 * A key's data: its type url, its serialized value and what kind of material it is.
 */
public final class KeyInfo extends GeneratedMessage2 {
    private static final KeyInfo DEFAULT_INSTANCE = new KeyInfo();
    private String typeUrl = "";
    private KeyMaterial value = KeyMaterial.EMPTY;
    /**
     * 2 is UNKNOWN_KEYMATERIAL's code, the value kept when field 3 never appears.
     */
    private int keyMaterialType = KeyFormat.UNKNOWN_KEYMATERIAL.code;

    public static ObserverBase newBuilder() {
        return new WrapperObserver(DEFAULT_INSTANCE);
    }

    static KeyInfo parseFrom(byte[] bytes) throws ProtoParseException {
        KeyInfo info = new KeyInfo();
        WireReader reader = new WireReader(bytes);
        // reader.next gives the number of the next field, 0 at the end; fields 1 to 3 are read and
        // anything else is skipped.
        for (int field = reader.next(); field != 0; field = reader.next()) {
            if (field == 1) {
                info.typeUrl = reader.readString();
            } else if (field == 2) {
                info.value = new KeyMaterial(reader.readBytes());
            } else if (field == 3) {
                // A wire value of 1 becomes 3, SYMMETRIC's code.
                info.keyMaterialType = (int) reader.readVarint() + 2;
            } else {
                reader.skip();
            }
        }
        return info;
    }

    public static void setTypeUrl(KeyInfo info, String typeUrl) {
        info.typeUrl = typeUrl;
    }

    public static void setValue(KeyInfo info, KeyMaterial value) {
        info.value = value;
    }

    public static void setKeyMaterialType(KeyInfo info, int keyMaterialType) {
        info.keyMaterialType = keyMaterialType;
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public KeyMaterial getValue() {
        return value;
    }

    public int getKeyMaterialType() {
        return keyMaterialType;
    }
}
