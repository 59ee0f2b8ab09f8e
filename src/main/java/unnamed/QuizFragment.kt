/*
 * Holds quiz state shared with the code that drives it: the question, its options and their views,
 * and whether input is awaited. Every answer given is kept as an {answerId, how} pair.
 */
package unnamed

import android.view.View

/**
 * A quiz screen: a question with its answer options (their views in optionViews, in the same
 * order). It waits for one answer; each answer given is kept with how it was got (1 right, 0
 * wrong, 2 shown by the hint).
 */
open class QuizFragment : BaseFragment() {
    lateinit var question: QuizQuestion
    @JvmField
    val answerOptions = ArrayList<AnswerOption>()
    @JvmField
    var awaitingInput: Boolean = true
    @JvmField
    val optionViews = ArrayList<View>()
    @JvmField
    val answers = ArrayList<IntArray>()

    /**
     * Whether the screen is shown and not on its way out.
     */
    fun isActive(): Boolean {
        // All four checks are needed: a fragment can be added yet removing, or attached with no
        // view.
        return isAdded && !isRemoving && !isDetached && view != null
    }

    fun submitAnswer(answerId: Int, how: Int) {
        answers.add(intArrayOf(answerId, how))
    }

    /**
     * Dims (or restores) the option views; alpha is 0 to 255.
     */
    fun setOptionsAlpha(alpha: Int) {
        for (option in optionViews) {
            // Converts to the 0 to 1 range of View alpha, e.g. 128 gives about 0.5 and 255 gives
            // 1.
            option.alpha = alpha / 255f
        }
    }
}
