/*
 * Reads cached files by key and writes new ones through a request.
 */
package unnamed

import java.io.File

/**
 * A disk cache of files by key: the cached file of a key, or null; and writing one through a
 * write request.
 */
interface DiskCacheStore {
    fun getCachedFile(key: CacheKey): File?

    fun putInCache(key: CacheKey, writer: CacheWriteRequest)
}
