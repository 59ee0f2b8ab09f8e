package unnamed;

/**
 * The text a Tokenizer splits.
 */
public interface Text {
}
