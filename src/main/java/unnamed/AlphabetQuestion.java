/*
 * Pairs a question type code with its word; both are fixed once constructed.
 */
package unnamed;

/**
 * A question of an alphabet game: its type (2 the letter is drawn, 3 its sound with the tracing
 * tutorial) and its word.
 */
public final class AlphabetQuestion {
    public final int type;
    public final QuestionWord word;

    public AlphabetQuestion(int type, QuestionWord word) {
        this.type = type;
        this.word = word;
    }
}
