/*
 * Holds a matching round's state for subclasses: pairs is the full list, activeIds the pairs still
 * open, and selectedLeft and selectedRight the current picks. Options are children of the two
 * columns, each tagged with its pair's id. findOption and countVisible look only at VISIBLE
 * children, so hiding an option removes it from both.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * The matching game of two columns: words on the left, their translations on the right, each
 * option tagged with its pair's id. A matched pair's options are hidden and its id leaves
 * activeIds. The hint button (KeyClickAction kind 12) picks a pair still showing for the user.
 */
open class MatchingFragment : BaseFragment() {
    lateinit var leftColumn: ViewGroup
    lateinit var rightColumn: ViewGroup

    val pairs = ArrayList<WordPair>()
    // the ids of the pairs not matched yet
    val activeIds = HashSet<Int>()

    // the tags of the options picked in each column (-1: none)
    var selectedLeft = -1
    var selectedRight = -1

    // the hint in this round: 0 none in play, 1 offered, 2 used (the round's result counts it)
    var hintState = 0
    var hintUsed = false
    // 2 while a hint's pair is being picked: its click counts as hinted
    var currentHintMode = 0

    /**
     * A hint is given only while the game is on screen, its columns laid out, and some pair is
     * left to match.
     */
    fun canUseHint(): Boolean {
        // isInitialized is checked because reading a lateinit column before it is set throws.
        return context != null && ::leftColumn.isInitialized && ::rightColumn.isInitialized && activeIds.isNotEmpty()
    }

    fun setHintMode(mode: Int) {
        currentHintMode = mode
    }

    fun getPair(id: Int): WordPair {
        for (pair in pairs) {
            if (pair.id == id) {
                return pair
            }
        }
        // An id absent from pairs throws NoSuchElementException; when ids repeat, the first
        // matching pair is returned.
        throw NoSuchElementException("no pair $id")
    }

    /**
     * The visible option of the pair in the left (left true) or right column, or null.
     */
    fun findOption(id: Int, left: Boolean): View? {
        val column = if (left) leftColumn else rightColumn
        for (i in 0 until column.childCount) {
            val child = column.getChildAt(i)
            // tag == id compares by equals, so only an Int tag of the same value matches;
            // INVISIBLE and GONE options are skipped.
            if (child.visibility == View.VISIBLE && child.tag == id) {
                return child
            }
        }
        return null
    }

    companion object {
        /**
         * Counts only VISIBLE children; for example, 5 options with 2 hidden give 3.
         */
        fun countVisible(column: ViewGroup): Int {
            var count = 0
            for (i in 0 until column.childCount) {
                if (column.getChildAt(i).visibility == View.VISIBLE) {
                    count++
                }
            }
            return count
        }
    }
}
