/*
 * Immutable line-break and indent settings with a last-line indent flag. The constructor rejects
 * anything but \r and \n in newline, and anything but spaces and tabs in indent.
 */
package unnamed;

public final class NewlineIndent {
    public final String newline;
    public final String indent;
    public final boolean lastLineIndent;
    public static final NewlineIndent EMPTY = new NewlineIndent("", "", false);

    static {
        new NewlineIndent("\n", "  ", true);
    }

    public NewlineIndent(String newline, String indent, boolean lastLineIndent) {
        // For example, "\r\n" is accepted while "\n " is rejected.
        if (!newline.matches("[\r\n]*")) {
            ArgumentErrors.raise("Only combinations of \\n and \\r are allowed in newline.");
            throw null;
        }
        if (!indent.matches("[ \t]*")) {
            ArgumentErrors.raise("Only combinations of spaces and tabs are allowed in indent.");
            throw null;
        }
        this.newline = newline;
        this.indent = indent;
        this.lastLineIndent = lastLineIndent;
    }
}
