/*
 * Single-method contract that produces a raw Iterator from a Text and a CharSequence.
 */
package unnamed;

import java.util.Iterator;

public interface Tokenizer {
    Iterator tokenize(Text text, CharSequence charSequence);
}
