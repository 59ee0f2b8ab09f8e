/*
 * Keeps the letter board fragment it serves, set once in the constructor and never changed.
 */
package unnamed;

/**
 * The keys of a letter board; its listener is told which key was tapped.
 */
public final class KeyboardAdapter {
    public final LetterBoardFragment owner;

    public KeyboardAdapter(LetterBoardFragment owner) {
        this.owner = owner;
    }
}
