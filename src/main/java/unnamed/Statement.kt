package unnamed

/**
 * A parsed script statement: a literal value, or a call of `name` with argument statements.
 */
class Statement(@JvmField val name: String?, @JvmField val literal: ScriptValue?, @JvmField val arguments: List<Statement?>)
