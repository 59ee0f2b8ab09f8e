/*
 * Creates Mac engines by algorithm name, using the given provider when there is one and the
 * installed providers otherwise. It also keeps a plain list of value listeners that callers add to
 * directly and remove one at a time.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Mac;

/**
 * Kind 22: makes MAC engines (EventDispatcher.taggedHandlerWrapper).
 */
public final class TaggedHandler implements CipherFactory {
    public final byte kind;

    public TaggedHandler(byte kind) {
        this.kind = kind;
    }

    // As a database query: the value listeners registered on it (a one-time listener,
    // TaggedDispatcher kind 12, removes itself when its answer comes).
    public final java.util.ArrayList<PathValueListener> listeners = new java.util.ArrayList<>();

    public void removeListener(PathValueListener listener) {
        // Removes only the first equal entry, and does nothing if the listener is absent.
        listeners.remove(listener);
    }

    @Override
    public Object create(String name, Provider provider) throws GeneralSecurityException {
        return provider == null ? Mac.getInstance(name) : Mac.getInstance(name, provider);
    }
}
