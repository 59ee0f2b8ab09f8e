/*
 * config is untyped and null until set, so readers must cast it.
 */
package unnamed

/**
 * One load of a tag container: the config says which container and how. `attempt` counts the
 * loads made for it before (0 for a new one).
 */
class ContainerRequest(@JvmField val attempt: Int) {
    @JvmField
    var config: Any? = null
}
