/*
 * A fragment keeping the ids of the user's courses and a sync object, which stays null until
 * something assigns it.
 */
package unnamed

/**
 * The progress of the user's courses (courseIds); a pull on it (KeyClickAction's refresh role)
 * loads their progress from the cloud again with its ProgressSync.
 */
open class CourseProgressFragment : BaseFragment() {
    val courseIds = ArrayList<Int>()
    var progressSync: ProgressSync? = null
}
