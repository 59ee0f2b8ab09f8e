/*
 * Immutable pair of a key type url and an int key material type, both set once in the constructor.
 */
package unnamed;

/**
 * The manager of a private key type: its type url and the material type of its keys.
 */
public final class PrivateKeyHandler {
    public final String typeUrl;
    public final int keyMaterialType;

    public PrivateKeyHandler(String typeUrl, int keyMaterialType) {
        this.typeUrl = typeUrl;
        this.keyMaterialType = keyMaterialType;
    }
}
