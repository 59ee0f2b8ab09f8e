package unnamed

/**
 * A quiz question and its correct answer.
 */
class QuizQuestion(@JvmField val text: String, @JvmField val correctAnswer: AnswerOption)
