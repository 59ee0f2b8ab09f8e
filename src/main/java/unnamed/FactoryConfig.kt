package unnamed

/**
 * What a made value is made of: its source and the holder of its callbacks.
 */
class FactoryConfig(@JvmField val source: Any?, @JvmField val holder: Any?)
