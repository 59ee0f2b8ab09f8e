/*
 * Name-keyed table of the modules that scripts can require.
 */
package unnamed

/**
 * The modules scripts can require, by name.
 */
class ModuleRegistry {
    @JvmField
    val modules = HashMap<String, ScriptValue>()
}
