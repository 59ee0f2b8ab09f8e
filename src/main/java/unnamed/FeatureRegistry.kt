/*
 * isEnabled reads the stored "Features" JSON afresh on every call, so missing config, JSON that
 * fails to parse and an absent name all give false. INSTANCE is one shared registry.
 */
package unnamed

import org.json.JSONObject

/**
 * The features the remote config switches on ("Features": a JSON object of feature name to true or
 * false); a feature it does not name is off.
 */
class FeatureRegistry {
    fun isEnabled(name: String): Boolean {
        val json = AppPreferences.getRemoteConfigJson(SdkContext.getApplicationContext(), "Features") ?: return false
        return try {
            JSONObject(json).optBoolean(name, false)
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        val INSTANCE = FeatureRegistry()
    }
}
