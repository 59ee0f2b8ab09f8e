package unnamed

/**
 * A call to the sign-in service made with the user's ID token, for a tenant (null: none).
 */
class TokenRequest(@JvmField val settings: AuthSettings, @JvmField val idToken: String?, @JvmField val tenant: String?)
