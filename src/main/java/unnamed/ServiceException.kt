package unnamed

/**
 * A failure the sign-in service answered with, by its error code ("ERROR_INVALID_EMAIL", ...).
 */
class ServiceException(@JvmField val errorCode: String, message: String) : Exception(message)
