/*
 * Mutable parse-tree node. Only op is set at construction; the other fields start at zero or null
 * until whoever builds the tree fills them.
 */
package unnamed;

/**
 * A node of a parsed pattern: its operator, the runes of a literal or class, its flags (32 for
 * non-greedy), the group number of a capture and its sub-patterns.
 */
public final class RegexNode {
    public enum Op {
        NO_MATCH, EMPTY_MATCH, LITERAL, CHAR_CLASS, ANY_CHAR_NOT_NL, ANY_CHAR, BEGIN_LINE, END_LINE,
        BEGIN_TEXT, END_TEXT, WORD_BOUNDARY, NO_WORD_BOUNDARY, CAPTURE, STAR, PLUS, QUEST, REPEAT,
        CONCAT, ALTERNATE
    }

    public Op op;
    public int flags;
    public int[] runes;
    public int captureIndex;
    /**
     * Null until assigned, so code that walks the tree must check before indexing.
     */
    public RegexNode[] children;

    public RegexNode(Op op) {
        this.op = op;
    }
}
