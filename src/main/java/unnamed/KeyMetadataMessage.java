/*
 * A protobuf-style message holding a version and an optional key-data submessage. A shared default
 * instance, registered with GeneratedMessage2 when the class loads, backs builder creation,
 * parsing and the dynamicMethod hooks. bitField0 records whether key data has been set.
 */
package unnamed;

public final class KeyMetadataMessage extends GeneratedMessage2 {
    public static final int DEFAULT_VERSION;
    private int bitField0;
    private KeyDataMessage keyData;
    private int version;
    private static final KeyMetadataMessage DEFAULT_INSTANCE;

    public static KeyMetadataBuilder newBuilder() {
        return (KeyMetadataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyMetadataMessage parseFrom(MessageBytes byteString, ExtensionLookup extensionRegistry) throws InvalidMessageException {
        return (KeyMetadataMessage) parseMessage(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static void setKeyData(KeyMetadataMessage message, KeyDataMessage keyData) {
        message.keyData = keyData;
        // Bit 1 marks keyData as present.
        message.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        Object result = null;
        // The index is shifted down by one before matching, so methodToInvoke 4 reaches case 3 and
        // returns a new empty message. Indices that do not land on cases 2 to 5 return null.
        switch (methodToInvoke - 1) {
            case 2:
                result = new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
                break;
            case 3:
                result = new KeyMetadataMessage();
                break;
            case 4:
                result = new KeyMetadataBuilder(DEFAULT_INSTANCE);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            default:
                return null;
        }

        return result;
    }

    public final int getVersion() {
        return this.version;
    }

    public final KeyDataMessage getKeyData() {
        KeyDataMessage data = this.keyData;
        // An unset field reads as the KeyDataMessage default instance instead of null.
        if (data == null) {
            data = KeyDataMessage.getDefaultInstance();
        }

        return data;
    }

    static {
        DEFAULT_VERSION = 0;
        DEFAULT_INSTANCE = new KeyMetadataMessage();
        // Registration runs after DEFAULT_INSTANCE is assigned, so the registry receives the built
        // instance.
        GeneratedMessage2.registerDefaultInstance(KeyMetadataMessage.class, DEFAULT_INSTANCE);
    }
}
