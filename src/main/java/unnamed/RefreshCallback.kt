/*
 * When a sync reports back, stores its loaded flag for the language and for the course ids of the
 * owner's fragment.
 */
package unnamed

/**
 * Told when the pull on the course progress screen (the owner's secondary) has loaded the
 * progress of its courses, learned from languageId: they count as loaded again.
 */
class RefreshCallback(val owner: KeyClickAction, val languageId: Int) {
    fun onSynced(loaded: Boolean) {
        // owner.secondary must be a CourseProgressFragment, or this cast throws
        // ClassCastException.
        val fragment = owner.secondary as CourseProgressFragment
        PreferenceStore.setProgressLoaded(fragment.context, languageId, fragment.courseIds, loaded)
    }
}
