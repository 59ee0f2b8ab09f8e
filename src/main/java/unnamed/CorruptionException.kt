package unnamed

import java.io.IOException

/** A file's content can't be read as what it should hold. */
class CorruptionException(message: String, cause: Throwable?) : IOException(message, cause)
