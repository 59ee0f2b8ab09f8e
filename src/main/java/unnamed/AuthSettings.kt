package unnamed

/**
 * What the sign-in calls of an app are made with: its API key.
 */
class AuthSettings(@JvmField val apiKey: String?)
