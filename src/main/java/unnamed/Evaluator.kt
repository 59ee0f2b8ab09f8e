/*
 * Evaluates script values recursively. Nested commands inside arguments or lists are evaluated
 * depth first, each argument left to right, before the enclosing command is called.
 */
package unnamed

/**
 * Runs script values in a scope: a command calls the value its name is bound to (through its
 * "call" method) with its evaluated arguments; a command list runs its commands in order and
 * gives the last result; any other value is itself. `kind` is the merged class's role.
 */
class Evaluator(@JvmField val kind: Byte) {
    fun evaluate(scope: RuntimeScope, value: ScriptValue): ScriptValue {
        if (value is CommandListValue) {
            // An empty command list yields UNDEFINED, since the loop never runs.
            var result: ScriptValue = ScriptValue.UNDEFINED
            for (command in value.commands) {
                result = evaluate(scope, command)
            }
            return result
        }
        if (value is CommandValue) {
            // The name is looked up before any argument is evaluated, so an unbound name throws
            // without running the arguments' commands.
            val target = scope.lookup(value.name) ?: throw IllegalArgumentException("Command not found: " + value.name)
            val arguments = ArrayList<ScriptValue>()
            for (argument in value.arguments) {
                arguments.add(evaluate(scope, argument))
            }
            return target.invokeMethod("call", scope, arguments)
        }
        return value
    }
}
