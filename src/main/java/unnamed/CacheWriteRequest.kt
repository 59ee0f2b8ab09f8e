package unnamed

/**
 * What to write into the disk cache: the data, the encoder that writes it into a file, and the
 * options the encoder gets.
 */
class CacheWriteRequest(@JvmField val encoder: Any?, @JvmField val data: Any?, @JvmField val options: Any?)
