/*
 * An immutable payload: subscribers read type to tell what kind of reset is wanted, and email for
 * the address it is for.
 */
package unnamed;

/**
 * Posted on the event hub to start a password reset (type 3) for the given address.
 */
public class ResetEvent {
    public final int type;
    public final String email;

    public ResetEvent(int type, String email) {
        this.type = type;
        this.email = email;
    }
}
