/*
 * An immutable message: all three fields are set once in the constructor, and which of position
 * and hidden matters depends on type.
 */
package unnamed;

/**
 * Posted on the EventBus to the rule pages. Type 1 starts speech on the page at position, 2
 * stops it, 3 shows the long rule (hidden true) or the short one on every other page.
 */
public final class RuleEvent {
    public final int type;
    public final int position;
    public final boolean hidden;

    public RuleEvent(int type, int position, boolean hidden) {
        this.type = type;
        this.position = position;
        this.hidden = hidden;
    }
}
