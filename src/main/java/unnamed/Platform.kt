package unnamed

/**
 * What the code runs on.
 */
object Platform {
    /**
     * On Android's runtime (its VM reports itself as Dalvik, ART included).
     */
    @JvmStatic
    fun isAndroid(): Boolean = "Dalvik" == System.getProperty("java.vm.name")
}
