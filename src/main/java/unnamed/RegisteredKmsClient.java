package unnamed;

/**
 * A KMS client registered with KmsClientRegistry.
 */
public interface RegisteredKmsClient {
    boolean doesSupport(String keyUri);
}
