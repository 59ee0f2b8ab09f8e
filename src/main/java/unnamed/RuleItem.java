/*
 * An immutable row value whose fields are set once by the constructor; the loading row of type 0
 * uses the same fields.
 */
package unnamed;

/**
 * A row of a content screen's paged list of rules, by id; type 0 is the row at the end that
 * stands for the page still loading.
 */
public final class RuleItem {
    public final String id;
    public final int type;
    public final String text;

    public RuleItem(String id, int type, String text) {
        this.id = id;
        this.type = type;
        this.text = text;
    }
}
