/*
 * Hands out a random 32-character hex name per cache key and remembers it in a WeakHashMap, so
 * repeated calls for the same key return the same name.
 */
package unnamed

import java.util.UUID
import java.util.WeakHashMap

/**
 * Names cache keys for the disk cache: each key object gets its own file-safe name, the same
 * every time it is asked for (keys match only when they are the same object). `kind` is the
 * merged class's role.
 */
class KeyHasher(@JvmField val kind: Byte) {
    private val names = WeakHashMap<CacheKey, String>()

    /**
     * Synchronized because WeakHashMap is not thread-safe. Once a key is collected its entry goes,
     * and any later key gets a fresh name.
     */
    @Synchronized
    fun getSafeKey(key: CacheKey): String {
        var name = names[key]
        if (name == null) {
            name = UUID.randomUUID().toString().replace("-", "")
            names[key] = name
        }
        return name
    }
}
