package unnamed

/**
 * One answer a quiz question offers, by its id.
 */
class AnswerOption(@JvmField val id: Int, @JvmField val text: String)
