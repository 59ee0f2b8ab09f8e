/*
 * Holds one mutable status number for a question, which starts at 0.
 */
package unnamed;

/**
 * How far a question got: 0 open, 2 answered.
 */
public final class AnswerState {
    public int status;
}
