/*
 * Creates a Signature engine for the named algorithm, from the given provider or, when it is null,
 * from the first installed provider that supports it; an unsupported name throws a
 * GeneralSecurityException.
 */
package unnamed

import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Signature

/**
 * Kind 22: makes signature engines (EventDispatcher.taggedCallbackWrapper).
 */
class TaggedCallback(@JvmField val kind: Byte) : CipherFactory {
    @Throws(GeneralSecurityException::class)
    override fun create(name: String?, provider: Provider?): Any {
        return if (provider == null) Signature.getInstance(name) else Signature.getInstance(name, provider)
    }
}
