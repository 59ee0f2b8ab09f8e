/*
 * Holds two shared AttributeKey constants; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

/**
 * Keys of an address group's attributes that name where its server stands.
 */
public final class LocalityKeys {
    public static final AttributeKey localityKey = new AttributeKey("locality");
    public static final AttributeKey backendServiceKey = new AttributeKey("backend-service");

    private LocalityKeys() {
    }
}
