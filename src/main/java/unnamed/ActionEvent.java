/*
 * Carries an action code with either an int value and source or a boolean flag; each constructor
 * leaves the unused fields at 0 or false, and the two-int form sets source to 0.
 */
package unnamed;

/**
 * Posted for an action of a screen: its code, a value (1 the user's action; for others an id) and
 * the screen it came from.
 */
public final class ActionEvent {
    public final int action;
    public final int value;
    public final long source;
    public final boolean flag;

    public ActionEvent(int action, int value, long source) {
        this.action = action;
        this.value = value;
        this.source = source;
        this.flag = false;
    }

    public ActionEvent(int action, int value) {
        this(action, value, 0L);
    }

    public ActionEvent(int action, boolean flag) {
        this.action = action;
        this.value = 0;
        this.source = 0L;
        this.flag = flag;
    }
}
