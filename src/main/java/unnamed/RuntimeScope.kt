/*
 * Scopes form a chain through parent. A child shares its parent's evaluator, and define writes
 * only into the scope it is called on.
 */
package unnamed

/**
 * A scope of the script runtime: names bound to values, looked up here first and then in the
 * parent scopes.
 */
class RuntimeScope(@JvmField val parent: RuntimeScope?, @JvmField val evaluator: Evaluator) : ScriptScope {
    private val values = HashMap<String, ScriptValue>()

    fun createChild(): RuntimeScope {
        return RuntimeScope(this, evaluator)
    }

    fun define(name: String, value: ScriptValue) {
        values[name] = value
    }

    fun lookup(name: String): ScriptValue? {
        // The nearest binding wins: a child that defines x hides its parent's x, and a name
        // missing all the way to the root gives null.
        return values[name] ?: parent?.lookup(name)
    }
}
