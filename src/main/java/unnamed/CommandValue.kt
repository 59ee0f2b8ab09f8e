/*
 * Script value for an unevaluated runtime call. It reads as its name in text, NaN as a number and
 * true as a boolean, and it iterates as empty.
 */
package unnamed

/**
 * A call of the runtime: the name of what it calls and its arguments (not yet evaluated).
 */
class CommandValue(@JvmField val name: String, @JvmField val arguments: List<ScriptValue>) : ScriptValue {
    override fun invokeMethod(name: String, scope: ScriptScope, args: ArrayList<*>): ScriptValue {
        // The message reports the command's own name, not the method name that was asked for.
        throw IllegalStateException("A command has no methods: " + this.name)
    }

    override fun copy(): ScriptValue = this

    override fun asString(): String = name

    override fun asNumber(): Double = Double.NaN

    override fun asBoolean(): Boolean = true

    override fun getIterator(): MutableIterator<Any?> = EmptyIterator()
}
