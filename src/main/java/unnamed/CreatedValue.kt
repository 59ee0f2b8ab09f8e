package unnamed

/**
 * A value made from its source, with the holder of the callbacks it tells.
 */
class CreatedValue(@JvmField val source: ValueSource, @JvmField val holder: CallbackHolder)
