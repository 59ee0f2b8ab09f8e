/*
 * Only holds the question fragment that the delayed steps act on; it has no behaviour of its own.
 */
package unnamed;

/**
 * The steps of an alphabet question that run later (DispatchRunnable2 1: the options fade in
 * unless it was answered; 2: the hint shows): fragment is the question.
 */
public final class QuestionController {
    public final QuestionFragment fragment;

    public QuestionController(QuestionFragment fragment) {
        this.fragment = fragment;
    }
}
