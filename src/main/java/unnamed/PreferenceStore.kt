/*
 * Singleton that writes purchase and cloud-progress flags into languages_preferences; each
 * function does nothing when context is null.
 */
package unnamed

import android.content.Context

/**
 * What the app keeps of purchases and of the progress loaded from the cloud, in its preferences.
 */
object PreferenceStore {
    /**
     * A consumed product bought here is kept ("purchased_products").
     */
    fun savePurchasedProduct(context: Context?, productId: String) {
        val preferences = context?.getSharedPreferences("languages_preferences", 0) ?: return
        // The set from getStringSet must not be modified, so it is copied into a new HashSet
        // before adding. Saving the same id twice leaves one entry.
        val products = HashSet(preferences.getStringSet("purchased_products", emptySet()) ?: emptySet())
        products.add(productId)
        // Storing the new set object rather than the original ensures the change is persisted.
        preferences.edit().putStringSet("purchased_products", products).apply()
    }

    /**
     * Whether the cloud's progress of each course, learned from languageId, is here
     * ("progress_loaded_<language>_<course>").
     */
    fun setProgressLoaded(context: Context?, languageId: Int, courseIds: List<Int>, loaded: Boolean) {
        val editor = context?.getSharedPreferences("languages_preferences", 0)?.edit() ?: return
        for (courseId in courseIds) {
            // Builds keys such as progress_loaded_3_7 for language 3 and course 7. An empty course
            // list writes nothing but still applies.
            editor.putBoolean("progress_loaded_" + languageId + "_" + courseId, loaded)
        }
        // A single apply stores all the course keys together, asynchronously.
        editor.apply()
    }
}
