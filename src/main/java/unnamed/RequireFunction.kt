/*
 * Exposes module lookup to scripts as a callable value. A call arrives at invokeMethod as the name
 * "call" with one argument, whose string form is looked up in the registry's modules map. Any
 * other method name, any other argument count, or an unknown module throws
 * IllegalArgumentException. The value holds no state of its own, so copy returns the same
 * instance.
 */
package unnamed

/**
 * The runtime's "require": called with a module name, it gives that module of the registry.
 */
class RequireFunction(@JvmField val registry: ModuleRegistry) : ScriptValue {
    override fun invokeMethod(name: String, scope: ScriptScope, args: ArrayList<*>): ScriptValue {
        if (name != "call") {
            throw IllegalArgumentException("require.$name is not a function.")
        }
        if (args.size != 1) {
            throw IllegalArgumentException("require takes one module name")
        }
        val moduleName = (args[0] as ScriptValue).asString()
        return registry.modules[moduleName] ?: throw IllegalArgumentException("Cannot find module: $moduleName")
    }

    override fun copy(): ScriptValue = this

    override fun asString(): String = "require"

    override fun asNumber(): Double = Double.NaN

    override fun asBoolean(): Boolean = true

    override fun getIterator(): MutableIterator<Any?> = EmptyIterator()
}
