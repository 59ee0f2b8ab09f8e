package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmsClientRegistry {

    /**
     * Список зарегистрированных KMS-клиентов. Потокобезопасный список.
     */
    public static final CopyOnWriteArrayList<RegisteredKmsClient> registeredClients =
            new CopyOnWriteArrayList<>();

    /**
     * Возвращает KMS-клиент, поддерживающий данный `keyUri`.
     *
     * @throws GeneralSecurityException если ни один KMS-клиент не поддерживает ключ
     *         по заданному URI.
     */
    public static RegisteredKmsClient getKmsClient(String keyUri)
            throws GeneralSecurityException {
        // Iteration runs over a snapshot, so clients can register during lookup. An empty registry
        // always throws.
        for (RegisteredKmsClient registeredClient : registeredClients) {
            // Клиент подходит, если он поддерживает ключ по этому URI
            if (registeredClient.doesSupport(keyUri)) {
                return registeredClient;
            }
        }
        throw new GeneralSecurityException("No KMS client does support: " + keyUri);
    }
}
