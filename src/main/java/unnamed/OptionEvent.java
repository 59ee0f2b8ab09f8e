/*
 * Carries an immutable option change: the option id, the change type and the menu it came from.
 */
package unnamed;

/**
 * Posted when the user changes an option of a menu: the option, the change (1 the user's) and the
 * menu it is in.
 */
public final class OptionEvent {
    public final int option;
    public final int type;
    public final long source;

    public OptionEvent(int option, int type, long source) {
        this.option = option;
        this.type = type;
        this.source = source;
    }
}
