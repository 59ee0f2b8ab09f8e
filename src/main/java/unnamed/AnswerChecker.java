/*
 * Static checks over the answer states of a game's options, plus a search for the asked word among
 * the options by its text.
 */
package unnamed;

import java.util.List;

/**
 * Checks the answers of a game of options: an option's state is 0 while unanswered, 1 right, 2
 * wrong.
 */
public final class AnswerChecker {
    /**
     * Whether an answer is still awaited: no option was answered right yet.
     */
    public static boolean hasPending(List states) {
        for (Object state : states) {
            // Each element is cast to Integer and unboxed, so a null or non-Integer element
            // throws. An empty list returns true.
            if (((Integer) state) == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * A hint helps while some answer is still untried (state 0).
     */
    public static boolean isHintAvailable(java.util.ArrayList<Integer> states) {
        // contains uses equals, so the autoboxed 0 matches any Integer 0 in the list.
        return states.contains(0);
    }

    /**
     * The option that is the word asked (same text); -1 when it is not among them.
     */
    public static int indexOfAnswer(WordRecord word, java.util.ArrayList<WordRecord> options) {
        for (int i = 0; i < options.size(); i++) {
            // Only text is compared, so the first option whose text is equal wins even if it is
            // another record. An option with null text throws.
            if (options.get(i).text.equals(word.text)) {
                return i;
            }
        }
        return -1;
    }
}
