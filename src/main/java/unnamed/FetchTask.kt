/*
 * Runs on whichever thread executes it and reports to next with bytes or with a failure (source,
 * reason). Both kinds use the same file, path under the app's files directory, so the server kind
 * writes the copy that the disk kind later reads. The request-based constructor always makes kind
 * 0 and derives path from the request's ContainerConfig. The service constructor leaves request
 * null, and the server branch dereferences request with !!, so it works only with kind 14.
 */
package unnamed

import android.content.Context
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Reads a tag container for a load step and hands its bytes to `next` (or the failure: source 1
 * the disk, 0 the server; reason 2 none there, 1 the server did not answer). Kind 14: from the
 * disk cache of `service` at `path`; kind 0: from the server (the bytes are then cached).
 */
class FetchTask : Runnable {
    @JvmField
    val kind: Byte
    @JvmField
    val context: Context
    @JvmField
    val path: String
    @JvmField
    val next: ResourceCallback
    @JvmField
    var request: ContainerRequest? = null

    constructor(service: ServiceHelper, path: String, next: ResourceCallback, kind: Byte) {
        this.kind = kind
        this.context = service.context
        this.path = path
        this.next = next
    }

    constructor(context: Context, request: ContainerRequest, next: ResourceCallback) {
        this.kind = 0
        this.context = context
        this.request = request
        this.path = (request.config as ContainerConfig).buildPath()
        this.next = next
    }

    override fun run() {
        val file = File(context.filesDir, path)
        // The disk kind never reaches the network: a missing file gives onFailure(1, 2) at once.
        if (kind.toInt() == 14) {
            if (file.exists()) {
                next.onLoaded(file.readBytes())
            } else {
                next.onFailure(1, 2)
            }
            return
        }
        val config = request!!.config as ContainerConfig
        var address = ContainerConfig.server + path
        if (config.environment != null) {
            address += "?env=" + config.environment
        }
        // reason starts at 2, which covers any non-200 answer, and only an IOException turns it to
        // 1. A 404 thus gives onFailure(0, 2), while a lost connection gives onFailure(0, 1).
        var reason = 2
        val data: ByteArray? = try {
            val connection = URL(address).openConnection() as HttpURLConnection
            try {
                if (config.previewMode && config.previewToken != null) {
                    connection.setRequestProperty("X-Preview-Token", config.previewToken)
                }
                if (connection.responseCode == 200) connection.inputStream.use { it.readBytes() } else null
            } finally {
                // disconnect runs whether reading succeeds or throws.
                connection.disconnect()
            }
        } catch (e: IOException) {
            reason = 1
            null
        }
        if (data == null) {
            next.onFailure(0, reason)
            return
        }
        // The fetched container becomes the disk copy that later loads read first.
        file.parentFile?.mkdirs()
        // Overwrites any older copy at the same path before next hears of the new bytes.
        file.writeBytes(data)
        next.onLoaded(data)
    }
}
