/*
 * Serves one of two roles, chosen by the constructor used. The one-argument constructor sets kind
 * 0, keeps the application context and makes a single-thread executor. The four-argument
 * constructor keeps the given context, options and details and makes no executor. getCacheFile
 * serves the first role and logEvent the second, which needs details to be set.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Kind 0: the tag container service (its disk cache, the executor its disk reads run on, and
 * the app's assets, where the default container is read from: DispatchTask2 22).
 * Kind 8: the translator's event log for one language pair (details).
 */
class ServiceHelper : AssetResourceLoader {
    @JvmField
    val kind: Byte
    @JvmField
    val context: Context
    @JvmField
    var executor: ExecutorService? = null
    @JvmField
    var options: Any? = null
    @JvmField
    var details: EventDetails? = null

    constructor(context: Context) : super(ContextHolder(context.applicationContext)) {
        this.kind = 0
        this.context = context.applicationContext
        this.executor = Executors.newSingleThreadExecutor()
    }

    constructor(context: Context, options: Any?, details: EventDetails, kind: Byte) : super(ContextHolder(context)) {
        this.kind = kind
        this.context = context
        this.options = options
        this.details = details
    }

    /**
     * The cached copy of a container (it may not exist yet).
     */
    fun getCacheFile(containerId: String?): File {
        // The path is built under the app's private files directory; for example, id "c1" gives
        // filesDir/tagmanager/c1, and a null id gives tagmanager/null because Kotlin writes null
        // as "null".
        return File(context.filesDir, "tagmanager/" + containerId)
    }

    /**
     * Logs an error event of the translator with the language pair it concerns.
     */
    fun logEvent(type: ErrorType, source: EventSource) {
        // Only the four-argument constructor sets details, so on a kind 0 helper the !! here
        // throws.
        val info = details!!.info
        // The warning line reads as source name, a colon, type name, then the pair in brackets as
        // source -> target.
        Log.w("TranslatorEvents", source.name + ": " + type.name + " (" + info.source + " -> " + info.target + ")")
    }
}
