/*
 * A process-wide map from key type url to key manager, backed by ConcurrentHashMap so threads can
 * register and look up at the same time.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The key managers by type url.
 */
public final class KeyManagerRegistry {
    public static final KeyManagerRegistry GLOBAL = new KeyManagerRegistry();
    public final Map<String, Object> managers = new ConcurrentHashMap<>();

    public Object getManager(String typeUrl) throws GeneralSecurityException {
        Object manager = managers.get(typeUrl);
        // An unregistered type url throws with the url in the message; a null url throws
        // NullPointerException from ConcurrentHashMap.
        if (manager == null) {
            throw new GeneralSecurityException("No key manager found for key type " + typeUrl);
        }
        return manager;
    }
}
