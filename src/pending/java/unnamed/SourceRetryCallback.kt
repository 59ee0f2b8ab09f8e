package unnamed

import com.google.android.gms.common.api.Status
import java.util.function.Consumer

/**
 * The step after one source of a container load (MultiTaskHandler.fetchFromSource): the
 * container's bytes go to the callback; null (the source had none) tries the next source.
 */
class SourceRetryCallback(
    @JvmField val handler: MultiTaskHandler,
    @JvmField val source: Int,
    @JvmField val request: ContainerRequest,
    @JvmField val sources: List<Int>,
    @JvmField val index: Int,
    @JvmField val callback: ContainerCallback,
    @JvmField val fallbackService: ServiceHelper?
) : Consumer<ByteArray?> {
    override fun accept(data: ByteArray?) {
        if (data == null) {
            handler.fetchFromSource(request, sources, index + 1, callback, fallbackService)
            return
        }
        callback.onResult(ContainerResult(Status(0), source, data, System.currentTimeMillis()))
    }
}
