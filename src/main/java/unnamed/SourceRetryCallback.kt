/*
 * Chains the sources of one load. Each failure calls fetchFromSource again with index + 1 and the
 * same request, list, callback and fallback, so sources 3, 5, 7 are tried in that order until one
 * delivers bytes. Success reports status 0 with this object's source, the bytes and the current
 * time.
 */
package unnamed

import com.google.android.gms.common.api.Status

/**
 * The step after one source of a container load (MultiTaskHandler.fetchFromSource): the
 * container's bytes go to the callback; a failure (the source had none) tries the next source.
 */
class SourceRetryCallback(
    @JvmField val handler: MultiTaskHandler,
    @JvmField val source: Int,
    @JvmField val request: ContainerRequest,
    @JvmField val sources: List<Int>,
    @JvmField val index: Int,
    @JvmField val callback: ContainerCallback,
    @JvmField val fallbackService: ServiceHelper?
) : ResourceCallback {
    override fun onLoaded(data: ByteArray) {
        callback.onResult(ContainerResult(Status(0), source, data, System.currentTimeMillis()))
    }

    override fun onFailure(source: Int, reason: Int) {
        // Both parameters are ignored; only the next index decides which source is tried.
        handler.fetchFromSource(request, sources, index + 1, callback, fallbackService)
    }
}
