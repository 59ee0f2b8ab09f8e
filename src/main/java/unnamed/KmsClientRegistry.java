package unnamed;

import java.security.GeneralSecurityException;
import java.util.Locale;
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
        // always throws. Lower-casing with Locale.US makes the prefix check case-insensitive and
        // independent of the device locale.
        for (RegisteredKmsClient registeredClient : registeredClients) {
            // Клиент подходит для ключей из Android Keystore
            if (keyUri.toLowerCase(Locale.US).startsWith("android-keystore://")) {
                return registeredClient;
            }
        }
        throw new GeneralSecurityException("No KMS client does support: " + keyUri);
    }
}
