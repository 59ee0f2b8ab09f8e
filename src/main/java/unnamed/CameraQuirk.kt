/*
 * evaluate can suspend, and so can the frame source it is handed.
 */
package unnamed

/**
 * A camera quirk: whether it holds for the frame the source gives, and whether it is skipped
 * altogether.
 */
interface CameraQuirk {
    suspend fun evaluate(source: suspend () -> Any?): Boolean

    fun shouldSkip(): Boolean
}
