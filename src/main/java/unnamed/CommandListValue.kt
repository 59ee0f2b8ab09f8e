/*
 * Script value for a sequence of commands. It rejects method calls, is NaN as a number, is always
 * true, and iterates as empty.
 */
package unnamed

/**
 * Commands run one after another.
 */
class CommandListValue(@JvmField val commands: List<ScriptValue>) : ScriptValue {
    override fun invokeMethod(name: String, scope: ScriptScope, args: ArrayList<*>): ScriptValue {
        throw IllegalStateException("A command list has no methods: $name")
    }

    /**
     * Returns itself on copy, sharing the same command list.
     */
    override fun copy(): ScriptValue = this

    override fun asString(): String = commands.toString()

    override fun asNumber(): Double = Double.NaN

    override fun asBoolean(): Boolean = true

    override fun getIterator(): MutableIterator<Any?> = EmptyIterator()
}
