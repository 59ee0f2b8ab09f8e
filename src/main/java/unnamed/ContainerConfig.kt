/*
 * Holds the settings of one container load, all null or false until they are set. buildPath joins
 * a fixed folder with the id. The companion's server is one static value shared by every instance.
 */
package unnamed

/**
 * Which tag container to load: its id, version and environment, and whether it is the preview
 * container (with the token the preview needs).
 */
class ContainerConfig {
    @JvmField
    var containerId: String? = null
    // the file of the container's default version in the app's assets (null: none)
    @JvmField
    var version: String? = null
    @JvmField
    var environment: String? = null
    @JvmField
    var previewMode: Boolean = false
    @JvmField
    var previewToken: String? = null

    /**
     * The container's relative path: its file in the cache, in the assets and on the server.
     */
    fun buildPath(): String {
        // Kotlin string concatenation turns a null containerId into the text "null", so set the id
        // first; id ABC gives tagmanager/ABC.
        return "tagmanager/" + containerId
    }

    /**
     * server is a mutable static (JvmField on the companion), so changing it changes it for every
     * config at once.
     */
    companion object {
        // The server containers are fetched from (a setting can point it elsewhere).
        @JvmField
        var server: String = "https://www.googletagmanager.com/"
    }
}
