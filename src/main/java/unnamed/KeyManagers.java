/*
 * A process-wide map from parameters class to key creator, held in a ConcurrentHashMap.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The key creators by parameters class.
 */
public final class KeyManagers {
    public static final KeyManagers GLOBAL = new KeyManagers();
    public final Map<Class, Object> creators = new ConcurrentHashMap<>();

    public ResultBase createKey(KeyParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        // The message names the parameters class and, when creators are registered, lists their
        // classes, as in " among [class A]"; with none, it ends after "registered".
        throw new GeneralSecurityException("Cannot create a new key for parameters " + parameters.getClass().getName()
                + ": no key creator for this class was registered" + (creators.isEmpty() ? "" : " among " + creators.keySet()));
    }
}
