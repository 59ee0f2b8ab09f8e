/*
 * Converts a parsed statement tree into a runtime value, recursing into arguments before building
 * the outer value, so nested calls become nested commands.
 */
package unnamed

/**
 * Turns parsed statements into runtime values.
 */
object Converters {
    /**
     * No statement is undefined; a literal is its value; a call becomes a command (a nameless
     * call with arguments, a command list of them).
     */
    @JvmStatic
    fun toValue(statement: Statement?): ScriptValue {
        if (statement == null) {
            return ScriptValue.UNDEFINED
        }
        if (statement.literal != null) {
            return statement.literal
        }
        val arguments = ArrayList<ScriptValue>()
        for (argument in statement.arguments) {
            arguments.add(toValue(argument))
        }
        // A call without a name becomes a command list of its converted arguments; a nameless call
        // with two literal arguments gives a list of those two values.
        val name = statement.name ?: return CommandListValue(arguments)
        return CommandValue(name, arguments)
    }
}
