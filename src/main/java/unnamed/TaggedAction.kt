/*
 * Creates a KeyAgreement for the named algorithm, from the given provider or, when it is null,
 * from the first installed provider that supports it; an unsupported name throws a
 * GeneralSecurityException.
 */
package unnamed

import java.security.GeneralSecurityException
import java.security.Provider
import javax.crypto.KeyAgreement

/**
 * Kind 22: makes key agreements (EventDispatcher.taggedActionWrapper).
 */
class TaggedAction(@JvmField val kind: Byte) : CipherFactory {
    @Throws(GeneralSecurityException::class)
    override fun create(name: String?, provider: Provider?): Any {
        return if (provider == null) KeyAgreement.getInstance(name) else KeyAgreement.getInstance(name, provider)
    }
}
